package com.miderix.exercisegen.android.exerciseInputComponents;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.miderix.exercisegen.LayoutIds;
import com.miderix.exercisegen.ResourceIds;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

/**
 * Primitive component using "spinners" for input data.
 *
 * Denoted as abstract since some methods depends on the data type.
 */

public abstract class SpinnerComponent<T> extends HintedInputComponent<T> {

    /**
     * Must keep no field initializer. initView assigns it during the base constructor, and an
     * initializer would run afterwards and overwrite it.
     */
    protected AutoCompleteTextView autoCompleteView;

    /**
     * Constructors.
     */

    public SpinnerComponent(Context context) {
        super(context);
    }

    public SpinnerComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Event handler for notification of an item being selected.
     */
    private void onItemSelected(ArrayAdapter adapter, AdapterView parent, View view, int position, long id) {
        // Adapter items must be non-null values of T. Listeners hear only about a real change, but
        // the text is always reformatted.
        T value = (T)adapter.getItem(position);
        boolean changed = !value.equals(element.getValue());
        element.setValue(value);
        updateView();
        if (changed) {
            notifyChanged();
        }
    }

    /**
     * BaseInputComponent overrides.
     */

    @Override
    protected void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.viewSpinnerInput, this);
        this.autoCompleteView = findViewById(ResourceIds.spinnerInput);
    }

    @Override
    public void updateView() {

        // Get the formatted value of the element.
        String formattedValue;

        // If the element is empty, use an empty string.
        if (element.getValue() == null) {
            formattedValue = "";
        }
        else {
            formattedValue = formatValue(element.getValue());
        }

        // Passing false for filter stops the new text from filtering the list or opening the
        // dropdown. The formatted value may hold HTML markup.
        autoCompleteView.setText(Html.fromHtml(formattedValue), false);
    }

    /**
     * Protected overrides.
     */

    protected abstract ArrayAdapter<T> getArrayAdapter();

    /**
     * InputComponent overrides.
     */

    @Override
    public void setExerciseInputElement(ExerciseInputElement<?> element) {
        super.setExerciseInputElement(element);

        // The element is set first, so getArrayAdapter can depend on it. The first updateView runs
        // before the selection handler is attached.
        ArrayAdapter<T> adapter = getArrayAdapter();
        autoCompleteView.setAdapter(adapter);

        updateView();

        // Wire the item selection handler.
        autoCompleteView.setOnItemClickListener((parent, view, position, id) ->
                onItemSelected(adapter, parent, view, position, id)
        );
    }

}
