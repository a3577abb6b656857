/*
 * Models a saturated solution moved from one table temperature to another with the water mass held
 * fixed. It finds how much solute must be added or removed so the solution stays saturated. The
 * initial solute and water masses come from HeatExchangeProblem. computeResult applies the final
 * temperature's solubility to the same water mass. getSubstanceChange then subtracts the two
 * solute masses in the direction given by isHeating.
 */
package com.miderix.chemistrygen.a.c.e.heatexchange;

import com.google.common.primitives.Ints;
import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Fraction;
import com.miderix.chemistrygen.compound.SolubilityTable;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.decimal.DecimalNumber;

/**
 * Heat exchange problem where a substance needs to be either added or removed from the system.
 */
public class SubstanceDifferenceProblem extends HeatExchangeProblem {
    private final int finalTemperature;

    /**
     * Create a heat exchange problem for a substance change.
     *
     * @param solution           Dissolved substance.
     * @param massOfSolution     Initial mass of the solution.
     * @param initialTemperature Initial temperature.
     * @param finalTemperature   Final temperature.
     */
    public SubstanceDifferenceProblem(Compound solution, int massOfSolution, int initialTemperature,
                                      int finalTemperature) {
        super(solution, massOfSolution, initialTemperature);

        SolubilityTable solubilityTable = SolubilityTable.getInstance();

        Preconditions.checkArgument(Ints.contains(solubilityTable.getTemperatures(), finalTemperature));

        // Equal temperatures are rejected, so isHeating being true means the final temperature is
        // strictly higher.
        Preconditions.checkArgument(initialTemperature != finalTemperature);

        this.finalTemperature = finalTemperature;
    }

    @Override
    public String getText() {
        String key = "calculate_difference_of_substance" +
                "_";
        if (isHeating())
            key += "heating";
        else
            key += "cooling";
        return key;
    }

    @Override
    public DecimalNumber getSubstanceChange() {
        // Example: solubility 25 and mass 250 start with 50.00 solute in 200 water; at solubility
        // 40 that water holds 80.00, so heating gives 80 - 50 = 30.
        DecimalNumber finalMass = computeResult().getNumerator();
        DecimalNumber initialMass = getTerms().getNumerator();
        if (isHeating())
            return finalMass.subtract(initialMass);
        else
            return initialMass.subtract(finalMass);
    }

    @Override
    public DecimalNumber getWaterChange() {
        return DecimalNumber.fromInt(0);
    }


    @Override
    public Fraction computeResult() {
        DecimalNumber heatCapacity = DecimalNumber.fromInt(SolubilityTable.getInstance().getSolubility(getSolution
                (), getFinalTemperature()));

        // The water mass stays at getMassTerm, and the solute is water × solubility / 100, rounded
        // to two places.
        DecimalNumber solutionMass = getMassTerm().multiply(heatCapacity).divide(DecimalNumber.fromInt(100), 2);

        DecimalNumber waterMass = getMassTerm();

        return new Fraction(solutionMass, waterMass);
    }

    @Override
    public int getFinalTemperature() {
        return finalTemperature;
    }

    @Override
    public HeatingCoolingVariant getCalculationType() {
        return HeatingCoolingVariant.CALCULATE_DIFFERENCE_OF_SUBSTANCE;
    }

    @Override
    public boolean isHeating() {
        // Only the order of the two table temperatures decides the direction, not how the
        // solubility changes between them.
        return getFinalTemperature() >= getInitialTemperature();
    }
}
