package com.miderix.chemistrygen.a.c.d.volumetricratio;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.CompoundCatalog;
import com.miderix.chemistrygen.compound.Constants;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.reaction.Term;
import com.miderix.chemistrygen.solver.steps.StoichiometryTerm;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.model.Translatable;

/**
 * A problem type for finding the volumetric ratios of reactant and products.
 */
public class VolumetricRatioProblem extends StoichiometryTerm implements Translatable {
    /**
     * Create a new volumetric ratio problem.
     *
     * @param equation Equation being solved.
     * @param leftIndex Index of the known compound.
     * @param rightIndex Index of the gas.
     * @param ratio Ratio used in the calculations.
     */
    public VolumetricRatioProblem(Reaction equation, int leftIndex, int rightIndex, DecimalNumber ratio) {
        // The right-hand term is checked against the catalog's gases, because both volume getters
        // below treat that term as the gas.
        super(equation, leftIndex, rightIndex, ratio);
        Preconditions.checkArgument(CompoundCatalog.getInstance().getGases().contains(getRightSpecies()));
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
     * Read volume of the gas term for its coefficient.
     * @return volume of the gas term.
     */
    public DecimalNumber getGasTermVolume() {
        Term term = termAt(getRightIndex());
        // Volume for the gas term alone is the molar volume times the gas coefficient; a coefficient
        // of 2 gives twice the molar volume.
        return Constants.molarVolume.multiply(DecimalNumber.fromInt(term.getCoefficient()));
    }

    /**
     * Read volume of the gas.
     * @return total volume.
     */
    public DecimalNumber getTotalVolume() {
        Term term = termAt(getRightIndex());
        // This is getGasTermVolume scaled by the ratio, i.e. molar volume × ratio × coefficient; a
        // ratio of 0.5 halves the per-coefficient volume.
        return Constants.molarVolume.multiply(getRatio()).multiply(DecimalNumber.fromInt(term.getCoefficient()));
    }
}
