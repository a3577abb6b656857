package com.miderix.chemistrygen.balancing;

import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.exercisegen.model.Translatable;
import com.google.common.base.Preconditions;

/**
 * Wraps the reaction of one balancing exercise. The reaction must not be null and is never
 * reassigned.
 */
public class BalancingExercise implements Translatable {
    private final Reaction reaction;

    /**
     * Constructs a balancing exercise with the given reaction.
     * @param reaction the reaction for balancing.
     */
    public BalancingExercise(Reaction reaction) {
        Preconditions.checkNotNull(reaction);
        this.reaction = reaction;
    }

    @Override
    public String getTextId() {
        return null;
    }

    @Override
    public String getText() {
        return null;
    }

    public Reaction getReaction() {
        return reaction;
    }
}
