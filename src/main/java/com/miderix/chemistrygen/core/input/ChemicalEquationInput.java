/*
 * Input element whose value is a single reaction Term; it is built from an id and a Term value.
 */
package com.miderix.chemistrygen.core.input;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.android.exerciseInputComponents.ComponentFactory;
import com.miderix.chemistrygen.reaction.Term;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

public class ChemicalEquationInput
        extends ExerciseInputElement<Term> {

    public ChemicalEquationInput(String id, Term value) {
        super(id, value);
    }

    @Override
    public InputComponent accept(InputComponentFactory factory) {
        Preconditions.checkNotNull(factory);

        // Double dispatch: the element chooses createChemicalEquationInput itself, so the factory
        // needs no type checks; a factory that is not a ComponentFactory throws
        // ClassCastException.
        return ((ComponentFactory) factory).
                createChemicalEquationInput(this);
    }
}
