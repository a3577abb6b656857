/*
 * Models a saturated solution to which solute is added (positive change, heating) or from which it
 * is removed (negative change, cooling), and finds the final temperature. The starting solute mass
 * comes from getHeatCapacityTerm and the water mass from getMassTerm. The new solute per 100 g of
 * water is compared with SolubilityTable, and the table temperature with the closest solubility is
 * picked.
 */
package com.miderix.chemistrygen.a.c.e.heatexchange;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Fraction;
import com.miderix.chemistrygen.compound.SolubilityTable;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.decimal.DecimalNumber;

/**
 * Heat exchange problem where the final state needs to be determined.
 */
public class FinalTemperatureProblem extends HeatExchangeProblem {
    /**
     * Signed change in solute mass: positive when heating, negative when cooling, and never zero.
     */
    private final int temperatureChange;

    /**
     * Create a heat exchange problem for determining the final temperature.
     *
     * @param solution           Dissolved substance.
     * @param massOfSolution     Initial mass of the solution.
     * @param initialTemperature Initial temperature.
     * @param temperatureChange  Difference in mass of dissolved substance, negative when cooling.
     */
    public FinalTemperatureProblem(Compound solution, int massOfSolution, int initialTemperature, int temperatureChange) {
        super(solution, massOfSolution, initialTemperature);
        Preconditions.checkArgument(temperatureChange != 0);
        this.temperatureChange = temperatureChange;
    }

    /**
     * Both branches give solute + temperatureChange, because subtracting -temperatureChange adds
     * it. The sum is shifted two places and divided by the water mass. Example: solubility 25 and
     * mass 250 give 50.00 solute and 200 water; a change of 10 yields 60, shifted to 6000, over
     * 200, which is 30.00.
     */
    private DecimalNumber computeFinalTemperature() {
        DecimalNumber total = getHeatCapacityTerm();
        if (isHeating())
            total = total.add(DecimalNumber.fromInt(temperatureChange));
        else
            total = total.subtract(DecimalNumber.fromInt(-temperatureChange));

        return total.shift(2).divide(getMassTerm(), 2);
    }


    @Override
    public String getText() {
        String key = "calculate_final_temperature" +
                "_";
        if (isHeating())
            key += "heating";
        else
            key += "cooling";
        return key;
    }

    @Override
    public DecimalNumber getSubstanceChange() {
        // Only the magnitude is returned; the direction is carried by isHeating.
        return DecimalNumber.fromInt(Math.abs(temperatureChange));
    }

    @Override
    public DecimalNumber getWaterChange() {
        return DecimalNumber.fromInt(0);
    }


    @Override
    public Fraction computeResult() {
        DecimalNumber substance;

        DecimalNumber heatCapacity = getHeatCapacityTerm();

        if (isHeating())
            substance = heatCapacity.add(DecimalNumber.fromInt(temperatureChange));
        else
            substance = heatCapacity.subtract(DecimalNumber.fromInt(-temperatureChange));

        DecimalNumber water = getMassTerm();

        return new Fraction(substance, water);
    }

    @Override
    public int getFinalTemperature() {
        // Only the integer part is compared, so 30.99 is matched as 30.
        int expectedTemperature = computeFinalTemperature().integerPart();

        int[] availableTemperatures = SolubilityTable.getInstance().getTemperatures();

        // Stays -1 if the table lists no temperatures; on equal distance the earlier table entry
        // wins, because the test is strict.
        int nearestTemperature = -1;
        int smallestDelta = Integer.MAX_VALUE;

        // Pick the temperature whose solubility is closest to the computed one.
        for (int candidateTemperature : availableTemperatures) {
            int result = SolubilityTable.getInstance().getSolubility(getSolution(),
                    candidateTemperature);
            int delta = Math.abs(result - expectedTemperature);

            if (delta < smallestDelta) {
                nearestTemperature = candidateTemperature;
                smallestDelta = delta;
            }

        }

        return nearestTemperature;
    }

    @Override
    public HeatingCoolingVariant getCalculationType() {
        return HeatingCoolingVariant.CALCULATE_FINAL_TEMPERATURE;
    }

    @Override
    public boolean isHeating() {
        // The constructor rejects zero, so this is true only for a positive change.
        return temperatureChange >= 0;
    }
}
