/*
 * A list editor for formulas without coefficients. Its only addition to the base list component is
 * createElementInput, which builds the model for a row.
 */
package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;
import android.util.AttributeSet;

import com.miderix.chemistrygen.core.input.CompoundInput;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.android.exerciseInputComponents.ListInputComponent;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

/**
 * List of formulas component for unbalanced reaction input.
 */
public class ListOfFormulasInputComponent extends ListInputComponent<Compound> {

    public ListOfFormulasInputComponent(Context context) {
        super(context);
    }

    public ListOfFormulasInputComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExerciseInputElement<Compound> createElementInput() {
        // The value is set after construction rather than passed in; each call yields a separate
        // input preset to water.
        ExerciseInputElement<Compound> element = new CompoundInput("input_formula");
        element.setValue(Compound.fromFormula("H2O"));

        return element;
    }
}
