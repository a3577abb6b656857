package com.miderix.exercisegen.android.exerciseInputComponents;

import android.content.Context;
import android.util.AttributeSet;

import com.miderix.exercisegen.ResourceIds;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

import java.util.ArrayList;
import java.util.List;

/**
 * An abstract base class for input elements which group several other elements.
 */
public abstract class GroupInputComponent<T> extends BaseInputComponent<T> {

    /**
     * Children refreshed by updateView. Subclasses add to it after calling super.initView.
     */
    protected List<BaseInputComponent<?>> childComponents;

    /**
     * Constructors.
     */

    public GroupInputComponent(Context context) {
        super(context);
    }

    public GroupInputComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * BaseInputComponent overrides.
     */

    @Override
    protected void initView(Context context) {
        // Created here rather than in a field initializer, because initView runs from the base
        // constructor.
        childComponents = new ArrayList<>();
    }

    /**
     * Bind the value of the element to the controls.
     *
     * Called by updateView() in the case where the element is initialized.
     *
     * The element is guaranteed to be non-null, during the call.
     */
    protected abstract void bindValue();

    @Override
    public void updateView() {
        // Before an element is set there is nothing to bind, but child components still refresh
        // from their own elements.
        if (element != null) {
            bindValue();
        }
        for (BaseInputComponent<?> childComponent : childComponents) {
            childComponent.updateView();
        }
    }

    /**
     * InputComponent methods.
     */

    @Override
    public void setExerciseInputElement(ExerciseInputElement<?> elem) {
        // Title first, then the bound value, then the children.
        super.setExerciseInputElement(elem);
        updateView();
    }

    @Override
    protected void setTitle(String title) {
        // The inflated layout must contain a GroupInputComponentFrame with id groupFrame.
        GroupInputComponentFrame frame = findViewById(ResourceIds.groupFrame);
        frame.setTitle(title);
    }

}
