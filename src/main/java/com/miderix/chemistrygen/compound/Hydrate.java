package com.miderix.chemistrygen.compound;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.decimal.DecimalNumber;

/**
 * An immutable hydrate
 */
public class Hydrate {
    /**
     * Equality and hashing use both the salt and the multiplier, so CuSO4 with 5 and CuSO4 with 3
     * are different hydrates.
     */
    private final Compound compound;
    private final int multiplier;

//***************************************************************************************************

    /**
     * Create a hydrate from the specified item
     * @param compound non-null salt
     * @param multiplier positive hydrate multiplier
     */
    public Hydrate(Compound compound, int multiplier) {
        Preconditions.checkNotNull(compound);
        Preconditions.checkArgument(multiplier > 0);
        this.compound = compound;
        this.multiplier = multiplier;
    }

//***************************************************************************************************

    /**
     * Returns a string form of this hydrate: the salt, " \cdot ", the multiplier if above 1, then water
     * @return non-null
     */
    public String describe() {
        // For CuSO4 with multiplier 5 this builds the CuSO4 formula text, then " \cdot ", then
        // "5", then the water formula text. With a multiplier of 1 the digit is left out, so the
        // result is just the salt, the dot and water.
        String describe = "";
        describe += compound.getFormulaText();

        // The backslash is doubled because this is a Java literal; the string itself holds a
        // single backslash before "cdot".
        describe += " \\cdot ";
        if (multiplier > 1)
            describe += multiplier;

        Compound water = Compound.fromFormula("H2O");
        describe += water.getFormulaText();
        return describe;
    }

//***************************************************************************************************

    /**
     * Return the multiplier
     * @return positive value
     */
    public int getMultiplier() {
        return multiplier;
    }

//***************************************************************************************************

    /**
     * Return the compound
     * @return non-null
     */
    public Compound getCompound() {
        return compound;
    }

//***************************************************************************************************

    /**
     * Return the mass percentage of water, as a decimal between 0 and 100
     * @return non-null value with one decimal place
     */
    public DecimalNumber getWaterPercentage() {
        int compoundMolarMass = compound.getMolarMass();
        int waterMolarMass = Compound.fromFormula("H2O").getMolarMass();
        int totalWaterMolarMass = waterMolarMass * multiplier;
        return DecimalNumber.fromInt(totalWaterMolarMass).shift(2).divide(
            DecimalNumber.fromInt(compoundMolarMass + totalWaterMolarMass), 1);
    }

//***************************************************************************************************

    @Override
    public boolean equals(Object object) {
        if (object == null)
            return false;
        if (!(object instanceof Hydrate))
            return false;
        if (object == this)
            return true;

        Hydrate other = (Hydrate)object;
        // Hydrates are compared by value: the same salt and the same multiplier make equal
        // hydrates, even if they are different objects.
        return compound.equals(other.compound) && multiplier == other.multiplier;
    }

//***************************************************************************************************

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + compound.hashCode();
        // This uses the same two fields as equals, so equal hydrates always get equal hash codes.
        result = prime * result + multiplier;
        return result;
    }

//***************************************************************************************************
}
