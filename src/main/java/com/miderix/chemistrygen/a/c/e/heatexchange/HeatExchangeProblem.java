package com.miderix.chemistrygen.a.c.e.heatexchange;

import com.google.common.primitives.Ints;
import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Fraction;
import com.miderix.chemistrygen.compound.SolubilityTable;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.model.Translatable;

import java.util.Arrays;

/**
 * Representation of a problem where a saturated solution is heated or cooled.
 */
public abstract class HeatExchangeProblem implements Translatable {
    private final Compound solution;
    private final int massOfSolution;
    private final int initialTemperature;

    /**
     * Create a new heat exchange problem.
     * @param solution Dissolved solution.
     * @param massOfSolution Initial mass of solution.
     * @param initialTemperature Initial temperature.
     */
    public HeatExchangeProblem(Compound solution, int massOfSolution, int initialTemperature) {
        // Preconditions: the solution is non-null and listed in the solubility table, the initial
        // temperature is one of the table's temperatures, and the mass is positive.
        SolubilityTable table = SolubilityTable.getInstance();
        Preconditions.checkNotNull(solution);
        Preconditions.checkArgument(Arrays.asList(table.getCompounds()).contains(solution));
        Preconditions.checkArgument(Ints.contains(table.getTemperatures(), initialTemperature));
        Preconditions.checkArgument(massOfSolution > 0);

        this.solution = solution;
        this.massOfSolution = massOfSolution;
        this.initialTemperature = initialTemperature;
    }

    @Override
    public String getTextId() {
        return null;
    }

    /**
     * Returns the mass of substance which should be added to or removed from the system.
     * @return Mass of substance to add or remove.
     */
    public abstract DecimalNumber getSubstanceChange();

    /**
     * Returns the mass of water which should be added to or removed from the system.
     * @return Mass of water to add or remove.
     */
    public abstract DecimalNumber getWaterChange();

    /**
     * Compute problem result.
     * @return Problem result.
     */
    public abstract Fraction computeResult();

    /**
     * Read final temperature of the solution.
     * @return Actual temperature.
     */
    public abstract int getFinalTemperature();

    /**
     * Return mass of the term computed in the numerator or denominator during calculations.
     * @return Computed term.
     */
    protected DecimalNumber getMassTerm() {
        // Water mass is the solution mass minus the dissolved mass; 150 g of solution holding 50 g
        // of substance gives 100 g of water.
        return DecimalNumber.fromInt(massOfSolution).subtract(getHeatCapacityTerm());
    }

    /**
     * Return the mass of dissolved substance, computed from the solubility at the initial temperature.
     * @return Computed term.
     */
    protected DecimalNumber getHeatCapacityTerm() {
        DecimalNumber heatCapacity = DecimalNumber.fromInt(SolubilityTable.getInstance().getSolubility(solution,
                initialTemperature));

        // Dissolved mass = S × m / (S + 100), where S is the solubility per 100 g of water at the
        // initial temperature. For S = 50 and m = 150 this is 7500 / 150 = 50.00, rounded to 2
        // places.
        return heatCapacity.multiply(DecimalNumber.fromInt(massOfSolution)).divide(heatCapacity.add(DecimalNumber.fromInt(100)), 2);
    }

    /**
     * Returns both terms computed during calculations.
     * @return Computed terms.
     */
    public Fraction getTerms() {
        // The numerator is the dissolved substance and the denominator is the water, both at the
        // initial temperature.
        return new Fraction(getHeatCapacityTerm(), getMassTerm());
    }

    /**
     * Returns initial temperature.
     * @return Initial temperature.
     */
    public int getInitialTemperature() {
        return initialTemperature;
    }

    /**
     * Returns the dissolved substance.
     * @return Dissolved substance.
     */
    public Compound getSolution() {
        return solution;
    }

    /**
     * Determine variant of the problem.
     * @return Variant of the problem.
     */
    public abstract HeatingCoolingVariant getCalculationType();

    /**
     * Whether the system is heating up or cooling down.
     * @return If the system is getting hot.
     */
    public abstract boolean isHeating();
}
