/*
 * Spinner component for a ChoiceElement. The dropdown lists the element's choices through
 * ElementAdapter, and the selected value shows as the title resolved from its resource key. Each
 * change fires both the change and the reset notification.
 */
package com.miderix.exercisegen.android.exerciseInputComponents;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.miderix.exercisegen.model.Localizable;
import com.miderix.exercisegen.inputs.ChoiceElement;

public class ElementSpinner extends SpinnerComponent<Localizable> {
    public ElementSpinner(Context context) {
        super(context);
    }

    @Override
    protected void notifyChanged() {
        // Another choice can change the exercise's inputs, so the listener also rebuilds them.
        super.notifyChanged();
        notifyReset();
    }

    @Override
    protected ArrayAdapter<Localizable> getArrayAdapter() {
        // The cast assumes the bound element is a ChoiceElement; any other element type throws
        // ClassCastException here.
        ChoiceElement choiceElement = (ChoiceElement) element;
        return new ElementAdapter(getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                choiceElement.getChoices());
    }

    @Override
    protected String formatValue(Localizable choice) {
        return getContext().getString(resolveTitleId(choice.getResourceKey()));
    }
}
