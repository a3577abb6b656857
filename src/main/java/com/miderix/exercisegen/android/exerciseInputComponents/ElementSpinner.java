package com.miderix.exercisegen.android.exerciseInputComponents;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.miderix.exercisegen.model.Localizable;
import com.miderix.exercisegen.model.input.ChoiceElement;

/**
 * Spinner offering the choices of a ChoiceElement, each labelled by the string resource its
 * resource key names.
 */
public class ElementSpinner extends SpinnerComponent<Localizable> {
    public ElementSpinner(Context context) {
        super(context);
    }

    @Override
    protected void reload() {
        // Runs after the base reload so the selection matches the reloaded items.
        super.reload();
        updateSelection();
    }

    @Override
    protected ArrayAdapter<Localizable> getArrayAdapter() {
        // Throws ClassCastException unless the bound element is a ChoiceElement.
        ChoiceElement choiceElement = (ChoiceElement) exerciseInputElement;
        return new ElementAdapter(getContext(),
                android.R.layout.simple_spinner_dropdown_item,
                choiceElement.getChoices());
    }

    @Override
    protected String getLabel(Localizable i) {
        return getContext().getString(getStringResourceId(i.getResourceKey()));
    }
}
