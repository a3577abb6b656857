package com.miderix.chemistrygen.percentcomposition;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.model.Translatable;

/**
 * Holds the single compound a percent-composition problem is about. The inputs and the
 * renderer read everything they need through getCompound.
 */
public class CompoundPercentProblem implements Translatable {
    private final Compound compound;

    /**
     * Keeps the reference as given, so getCompound returns this same compound instance.
     */
    public CompoundPercentProblem(Compound compound) {
        Preconditions.checkNotNull(compound);

        this.compound = compound;
    }

    @Override
    public String getTextId() {
        return null;
    }

    @Override
    public String getText() {
        return null;
    }

    public Compound getCompound() {
        return compound;
    }
}
