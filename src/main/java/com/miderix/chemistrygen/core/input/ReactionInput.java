/*
 * Input element whose value is a whole Reaction.
 */
package com.miderix.chemistrygen.core.input;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.android.exerciseInputComponents.ComponentFactory;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

/**
 * Input element for a Reaction. UnbalancedReactionInput holds the same type but uses another factory
 * method.
 */
public class ReactionInput
        extends ExerciseInputElement<Reaction> {

    /**
     * Takes only an id, unlike ChemicalEquationInput, which also takes a value.
     */
    public ReactionInput(String id) {
        super(id);
    }

    @Override
    public InputComponent accept(InputComponentFactory factory) {
        Preconditions.checkNotNull(factory);

        // A factory that is not a ComponentFactory throws ClassCastException; a null factory
        // throws NullPointerException at the check above.
        return ((ComponentFactory) factory).createReactionInput(this);
    }
}
