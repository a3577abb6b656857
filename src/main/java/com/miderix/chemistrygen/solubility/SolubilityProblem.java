/*
 * Holds a solute and water mass pair as a Fraction, with the solute mass as numerator and the
 * water mass as denominator, plus the variant that names the unknown. solve derives the solubility
 * in grams per 100 g of water from that pair. Both fields are final and are set only in the
 * constructor.
 */
package com.miderix.chemistrygen.solubility;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Fraction;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.model.Translatable;

/**
 * A solubility problem, containing the masses of substance and water and the variant to solve for.
 *
 */
public class SolubilityProblem implements Translatable
{
    private final Fraction   quantities;
    private final SolubilityVariant variant;

    public SolubilityProblem(final Fraction quantities, final SolubilityVariant variant)
    {
        Preconditions.checkNotNull(quantities);
        this.quantities = quantities;
        Preconditions.checkNotNull(variant);
        this.variant = variant;
        // A zero solute mass is rejected; the water mass is not checked here, although solve
        // divides by it.
        Preconditions.checkArgument(!quantities.getNumerator().equals(DecimalNumber.fromInt (0)));
    }

    @Override
    public String getTextId ()
    {
        // No text id is given; the translation key comes from getText, chosen by the variant.
        return null;
    }

    @Override
    public String getText ()
    {
        switch (variant)
        {
            case CALCULATE_SOLUBILITY:
                return "calculate_solubility";
            case CALCULATE_MASS_OF_SUBSTANCE:
                return "calculate_mass_of_substance";
            case CALCULATE_MASS_OF_WATER:
                return "calculate_mass_of_water";
            default:
                return null;
        }
    }

    public DecimalNumber solve ()
    {
        // The solute mass is scaled to 100 g of water, then divided by the water mass with a scale
        // argument of 2. For example, 6 g in 40 g gives 600 / 40 = 15.
        return quantities.getNumerator().shift (2).divide(quantities.getDenominator(), 2);
    }

    public Fraction getQuantities()
    {
        return quantities;
    }

    public SolubilityVariant getVariant()
    {
        return variant;
    }
}
