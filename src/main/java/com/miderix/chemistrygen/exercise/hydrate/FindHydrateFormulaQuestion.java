/*
 * Poses the reverse question: given a compound and a water percentage, find how many water
 * molecules its hydrate carries. Only the compound and percentage are stored. getHydrate solves
 * for the multiplier from them on each call, so any hydrate handed to the inputs or renderer is
 * rebuilt from these two values.
 */
package com.miderix.chemistrygen.exercise.hydrate;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.compound.Hydrate;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.decimal.DecimalNumber;

public class FindHydrateFormulaQuestion extends HydrateQuestion {
    private final Compound compound;
    private final DecimalNumber percentage;

    public FindHydrateFormulaQuestion(Compound compound, DecimalNumber percentage) {
        checkNotNull(compound);
        checkNotNull(percentage);

        // A zero percentage would make the numerator zero and the multiplier zero. A percentage of
        // 100 or more would make 100 minus it zero or negative in the getHydrate denominator.
        checkArgument(!percentage.equals(DecimalNumber.fromInt(0)));
        checkArgument(percentage.integerPart() < 100);

        this.compound = compound;
        this.percentage = percentage;
    }

    @Override
    public String getText() {
        return "find_hydrate_formula";
    }

    @Override
    public Hydrate getHydrate() {
        int compoundMolarMass = compound.getMolarMass();
        int waterMolarMass = Compound.fromFormula("H2O").getMolarMass();
        int multiplier;

        // Solves p / (100 − p) = n · M_water / M_compound for n. For example, 36% with masses 160
        // and 18 gives 36 · 160 = 5760 over 64 · 18 = 1152, which is 5.
        DecimalNumber numerator =
                percentage.multiply(DecimalNumber.fromInt(compoundMolarMass));
        DecimalNumber denominator = DecimalNumber.fromInt(100).subtract(percentage).
                multiply(DecimalNumber.fromInt(waterMolarMass));

        // Rounding
        multiplier = numerator.divide(denominator, 0)
                .add(DecimalNumber.parse("0.5")).integerPart();

        return new Hydrate(compound, multiplier);
    }

    @Override
    public Compound getCompound() {
        return compound;
    }

    @Override
    public HydrateVariant getVariant() {
        return HydrateVariant.FIND_HYDRATE_FORMULA;
    }

    @Override
    public DecimalNumber getPercentage() {
        return percentage;
    }
}
