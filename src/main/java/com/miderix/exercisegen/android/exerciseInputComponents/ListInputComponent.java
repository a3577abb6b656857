package com.miderix.exercisegen.android.exerciseInputComponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.miderix.exercisegen.LayoutIds;
import com.miderix.exercisegen.ResourceIds;
import com.miderix.exercisegen.android.ExerciseGenApplication;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.inputs.IntegerInput;

import java.util.ArrayList;
import java.util.List;

/**
 * A base class for components managing lists of elements of a given type.
 *
 * The child input elements are abstract.
 */
abstract public class ListInputComponent<T> extends GroupInputComponent<List<T>> implements InputDataChangedListener {

    /**
     * Model for the size field. Its value decides how many item components exist.
     */
    private IntegerInput countElement;

    // Input elements (form data).
    private List<ExerciseInputElement<T>> elementInputs;

    // Input components (views).
    private List<BaseInputComponent<T>> componentViews;

    public ListInputComponent(Context context) {
        super(context);
    }

    public ListInputComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Get the input component factory from the application.
     */
    private InputComponentFactory createFactory(Context context) {
        ExerciseGenApplication application = (ExerciseGenApplication)context.getApplicationContext();
        return application.createInputFactory(context);
    }

    /**
     * A positive removeCount trims from the end, and a negative one appends. Example: 5 items and
     * count 3 remove 2; 5 items and count 7 give removeCount -2 and add 2.
     */
    private void resizeElements(int count) {

        LinearLayout container = findViewById(ResourceIds.listItems);

        // Remove elements if we're reducing the size of the group.
        int removeCount = componentViews.size() - count;
        for (int i = 0; i < removeCount; i++) {
            container.removeView(componentViews.get(componentViews.size() - 1));
            childComponents.remove(componentViews.get(componentViews.size() - 1));
            componentViews.remove(componentViews.size() - 1);
            elementInputs.remove(elementInputs.size() - 1);
        }

        // Add elements if we're expanding the group.
        for (int i = 0; i > removeCount; i--) {
            ExerciseInputElement<T> elem = createElementInput();
            elementInputs.add(elem);

            @SuppressWarnings("unchecked")
            BaseInputComponent<T> view = (BaseInputComponent<T>)elem.accept(createFactory(getContext()));

            view.setInputDataChangedListener(this);
            componentViews.add(view);
            childComponents.add(view);

            container.addView(view);
        }
    }

    /**
     * Abstract.
     */

    protected abstract ExerciseInputElement<T> createElementInput();

    /**
     * InputDataChangedListener methods.
     */

    @Override
    public void onDataChanged() {
        // Both count and item edits arrive here. The list value is rebuilt from scratch, with the
        // count field deciding its length.
        if (element != null) {
            // Rebuild the list value from the child elements.
            int newCount = countElement.getValue().intValue();
            resizeElements(newCount);

            List<T> value = new ArrayList<>();
            for (int i = 0; i < newCount; i++) {
                T currentValue = elementInputs.get(i).getValue();
                value.add(currentValue);
            }
            element.setValue(value);

            notifyChanged();
        }
    }

    @Override
    public void onReset() {
    }

    /**
     * GroupInputComponent overrides.
     */

    @Override
    protected void initView(Context context) {
        // Sets up childComponents before this method adds to it.
        super.initView(context);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.viewListInput, this);

        // Create the element model.
        countElement = new IntegerInput("input_number_of_elements");

        // Initial number of elements: zero.
        countElement.setValue(0);

        // Bind the "count" element.
        IntegerInputComponent sizeView = findViewById(ResourceIds.listCount);
        // element is still null during initView, so any notification raised by this binding
        // returns from onDataChanged before touching the lists created below.
        sizeView.setInputDataChangedListener(this);
        sizeView.setExerciseInputElement(countElement);

        // Included so updateView also refreshes the count field.
        childComponents.add(sizeView);

        // Initialize our element registers for sub-elements.
        elementInputs = new ArrayList<>();
        componentViews = new ArrayList<>();
    }

    @Override
    protected void bindValue() {

        // A null list leaves the count and items as they are.
        List<T> value = element.getValue();

        if (value != null) {
            // In case we get a list longer than the current number of elements...
            int count = value.size();

            // Set identical values for size (count of elements) and child elements.
            countElement.setValue(count);

            // Count is set before resizing, so the later rebuild in onDataChanged uses the same
            // length.
            resizeElements(count);

            for (int i = 0; i < count; i++) {
                elementInputs.get(i).setValue(value.get(i));
            }
        }
    }

}
