/*
 * Immutable holder of the non-null gas compound a density question is about.
 */
package com.miderix.chemistrygen.gasdensity;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.model.Translatable;

public class GasDensityQuestion implements Translatable
{
    private final Compound compound;

    public GasDensityQuestion(final Compound compound)
    {
        Preconditions.checkNotNull(compound);
        this.compound = compound;
    }

    @Override
    public String getTextId()
    {
        // Both text accessors return null, and the renderer builds all shown text from the
        // compound instead.
        return null;
    }

    @Override
    public String getText()
    {
        return null;
    }

    public Compound getCompound()
    {
        return compound;
    }
}
