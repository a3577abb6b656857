/*
 * Input element whose value is a list of Compound values, the list counterpart of CompoundInput.
 */
package com.miderix.chemistrygen.core.input;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.android.exerciseInputComponents.ComponentFactory;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

import java.util.List;

public class UnbalancedReactionSideExerciseElement
        extends ExerciseInputElement<List<Compound>> {

    public UnbalancedReactionSideExerciseElement(String id) {
        super(id);
    }

    @Override
    public InputComponent accept(InputComponentFactory factory) {
        Preconditions.checkNotNull(factory);

        // Routes to createFormulaListInput, just as CompoundInput routes a single Compound to
        // createFormulaInput; other factory types throw ClassCastException.
        return ((ComponentFactory) factory).createFormulaListInput(this);
    }
}
