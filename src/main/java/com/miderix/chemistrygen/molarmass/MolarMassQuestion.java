/*
 * Immutable pair of a compound and a sample mass for a molar-mass question; the amount of
 * substance is computed on demand from them rather than stored.
 */
package com.miderix.chemistrygen.molarmass;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.model.Translatable;

public class MolarMassQuestion implements Translatable
{
    private final Compound compound;
    private final DecimalNumber sampleMass;

    public MolarMassQuestion(final Compound compound, final DecimalNumber sampleMass)
    {
        Preconditions.checkNotNull(compound);
        Preconditions.checkNotNull(sampleMass);
        // The mass must equal its own stripped form, so a value with extra leading or trailing
        // zeros throws IllegalArgumentException.
        Preconditions.checkArgument(sampleMass.equals(sampleMass.stripLeadingZeros().stripTrailingZeros()));

        this.compound = compound;
        this.sampleMass = sampleMass;
    }

    @Override
    public String getTextId()
    {
        // No text id or text is provided, and the renderer builds the display from the compound
        // and mass.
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

    public DecimalNumber getSampleMass()
    {
        return sampleMass;
    }

    /**
     * sampleMass divided by getMolarMass() to 2 decimal places, e.g. 10 / 3 gives 3.33. This is
     * the n shown as the answer.
     */
    public DecimalNumber getAmountOfSubstance()
    {
        return sampleMass.divide(DecimalNumber.fromInt(compound.getMolarMass()), 2);
    }
}
