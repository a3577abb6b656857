/*
 * Input element for a Compound, built either from an id alone or from an id and a Compound.
 */
package com.miderix.chemistrygen.core.input;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.android.exerciseInputComponents.ComponentFactory;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

public class CompoundInput
        extends ExerciseInputElement<Compound> {

    public CompoundInput(String id) {
        super(id);
    }

    public CompoundInput(String id, Compound value) {
        super(id, value);
    }

    @Override
    public InputComponent accept(InputComponentFactory factory) {
        // A null factory throws NullPointerException before the cast below runs.
        Preconditions.checkNotNull(factory);

        // Routes to createFormulaInput; any InputComponentFactory other than ComponentFactory
        // throws ClassCastException.
        return ((ComponentFactory) factory).createFormulaInput(this);
    }
}
