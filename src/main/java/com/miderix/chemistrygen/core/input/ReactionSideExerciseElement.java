/*
 * Input element whose value is a list of Term values.
 */
package com.miderix.chemistrygen.core.input;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.android.exerciseInputComponents.ComponentFactory;
import com.miderix.chemistrygen.reaction.Term;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

import java.util.List;

public class ReactionSideExerciseElement
        extends ExerciseInputElement<List<Term>> {

    public ReactionSideExerciseElement(String id) {
        super(id);
    }

    @Override
    public InputComponent accept(InputComponentFactory factory) {
        Preconditions.checkNotNull(factory);

        // Routes to createChemicalEquationListInput, the list counterpart of the single-Term
        // ChemicalEquationInput; other factory types throw ClassCastException.
        return ((ComponentFactory) factory).createChemicalEquationListInput(this);
    }
}
