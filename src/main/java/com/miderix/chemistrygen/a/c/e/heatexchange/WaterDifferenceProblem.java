package com.miderix.chemistrygen.a.c.e.heatexchange;

import com.google.common.primitives.Ints;
import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Fraction;
import com.miderix.chemistrygen.compound.SolubilityTable;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.decimal.DecimalNumber;

/**
 * Heat exchange problem where water needs to be either added or removed from the system.
 */
public class WaterDifferenceProblem extends HeatExchangeProblem {
    private final int finalTemperature;

    /**
     * Create a heat exchange problem for a water change.
     *
     * @param solution           Dissolved substance.
     * @param massOfSolution     Initial mass of the solution.
     * @param initialTemperature Initial temperature.
     * @param finalTemperature   Final temperature.
     */
    public WaterDifferenceProblem(Compound solution, int massOfSolution, int initialTemperature, int finalTemperature) {
        super(solution, massOfSolution, initialTemperature);

        SolubilityTable solubilityTable = SolubilityTable.getInstance();

        // Same rule as the substance variant: the final temperature is in the table and differs
        // from the initial one.
        Preconditions.checkArgument(Ints.contains(solubilityTable.getTemperatures(), finalTemperature));
        Preconditions.checkArgument(initialTemperature != finalTemperature);

        this.finalTemperature = finalTemperature;
    }

    @Override
    public String getText() {
        String key = "calculate_difference_of_water" +
                "_";
        if (isHeating())
            key += "heating";
        else
            key += "cooling";
        return key;
    }

    @Override
    public DecimalNumber getSubstanceChange() {
        return DecimalNumber.fromInt(0);
    }

    @Override
    public DecimalNumber getWaterChange() {
        // Heating gives the current water minus the water needed at the final solubility; cooling
        // reverses the order. With 50 g dissolved, 100 g of water and a final solubility of 80,
        // 62.50 is needed, so heating gives 37.50.
        DecimalNumber initialMass;
        DecimalNumber finalMass;
        if (isHeating()) {
            initialMass = getMassTerm();
            finalMass = computeResult().getDenominator();
        } else {
            initialMass = computeResult().getDenominator();
            finalMass = getMassTerm();
        }
        return initialMass.subtract(finalMass);
    }


    @Override
    public Fraction computeResult() {
        DecimalNumber heatCapacity = DecimalNumber.fromInt(SolubilityTable.getInstance().getSolubility(getSolution
                (), getFinalTemperature()));

        // The dissolved mass stays fixed in this variant; only the water changes.
        DecimalNumber solutionMass = getHeatCapacityTerm();

        // Water needed for the same substance mass at the solubility per 100 g of water.
        DecimalNumber waterMass = getHeatCapacityTerm().shift(2).divide(heatCapacity, 2);

        return new Fraction(solutionMass, waterMass);
    }

    @Override
    public int getFinalTemperature() {
        return finalTemperature;
    }

    @Override
    public HeatingCoolingVariant getCalculationType() {
        return HeatingCoolingVariant.CALCULATE_DIFFERENCE_OF_WATER;
    }

    @Override
    public boolean isHeating() {
        return getFinalTemperature() >= getInitialTemperature();
    }
}
