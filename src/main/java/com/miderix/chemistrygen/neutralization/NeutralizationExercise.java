/*
 * Holds a neutralization question: a reaction and a variant naming which compound is left blank.
 * The constructor throws NullPointerException if either is null.
 */
package com.miderix.chemistrygen.neutralization;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.exercisegen.model.Translatable;

/**
 * Partial reaction question for an acid and a base (neutralization reaction).
 */
public class NeutralizationExercise implements Translatable {
    private final Reaction reaction;
    private final NeutralizationVariant variant;

    public NeutralizationExercise(Reaction reaction, NeutralizationVariant variant) {
        this.reaction = Preconditions.checkNotNull(reaction);
        this.variant = Preconditions.checkNotNull(variant);
    }

    @Override
    public String getTextId() {
        return null;
    }

    @Override
    public String getText() {
        return null;
    }

    /**
     * The renderer and inputs read its reactants as acid then base, and its first product as the
     * salt.
     */
    public Reaction getReaction() {
        return reaction;
    }

    public NeutralizationVariant getVariant() {
        return variant;
    }
}
