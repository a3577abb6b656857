/*
 * Input element for a Reaction, the same value type as ReactionInput; the two classes differ only
 * in the factory method that accept calls.
 */
package com.miderix.chemistrygen.core.input;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.android.exerciseInputComponents.ComponentFactory;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

public class UnbalancedReactionInput
        extends ExerciseInputElement<Reaction> {

    public UnbalancedReactionInput(String id) {
        super(id);
    }

    /**
     * Rendered by createUnbalancedReactionInput, not createReactionInput. Needs a ComponentFactory,
     * otherwise ClassCastException.
     */
    @Override
    public InputComponent accept(InputComponentFactory factory) {
        // A null factory throws NullPointerException before the cast runs.
        Preconditions.checkNotNull(factory);

        return ((ComponentFactory) factory).createUnbalancedReactionInput(this);
    }
}
