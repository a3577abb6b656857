/*
 * Wraps a known hydrate as a question that asks for its water percentage. Apart from the fixed
 * text key and variant, every getter reads from that one hydrate, so the compound and percentage
 * always agree with it.
 */
package com.miderix.chemistrygen.exercise.hydrate;

import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.compound.Hydrate;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.decimal.DecimalNumber;

public class CalculateWaterPercentageQuestion extends HydrateQuestion {
    private final Hydrate hydrate;

    public CalculateWaterPercentageQuestion(Hydrate hydrate) {
        checkNotNull(hydrate);

        this.hydrate = hydrate;
    }

    @Override
    public String getText() {
        return "calculate_percentage_of_water";
    }

    @Override
    public Hydrate getHydrate() {
        return hydrate;
    }

    @Override
    public Compound getCompound() {
        return hydrate.getCompound();
    }

    @Override
    public HydrateVariant getVariant() {
        return HydrateVariant.CALCULATE_PERCENTAGE_OF_WATER;
    }

    @Override
    public DecimalNumber getPercentage() {
        // Derived from the hydrate on each call; this class keeps no percentage of its own.
        return hydrate.getWaterPercentage();
    }
}
