/*
 * Lists the three unknowns a problem can ask for. Each constant builds its resource key from a
 * fixed prefix plus its lowercase name.
 */
package com.miderix.chemistrygen.solubility;

import com.miderix.exercisegen.model.Localizable;

import java.util.Locale;

/**
 * Determines which kinds of solubility problems are created.
 *
 */
public enum SolubilityVariant implements Localizable
{
    CALCULATE_SOLUBILITY,
    CALCULATE_MASS_OF_SUBSTANCE,
    CALCULATE_MASS_OF_WATER;

    @Override
    public String getResourceKey()
    {
        // For example, CALCULATE_MASS_OF_WATER becomes
        // "variant_solubility_calculate_mass_of_water". Locale.ROOT keeps the lowercasing
        // independent of the default locale.
        return "variant_solubility_" + name().toLowerCase(Locale.ROOT);
    }
}
