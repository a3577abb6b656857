/*
 * Names the two isotopes exercise variants and maps each to a resource key; for example,
 * CALCULATE_PERCENTAGES gives variant_isotopes_calculate_percentages.
 */
package com.miderix.chemistrygen.exercise.isotope;

import java.util.Locale;

import com.miderix.exercisegen.model.Localizable;

public enum IsotopesVariant implements Localizable {
    CALCULATE_PERCENTAGES, CALCULATE_AVERAGE_MASS_NUMBER;
    @Override
    public String getResourceKey() {
        return "variant_isotopes_" + name().toLowerCase(Locale.ROOT);
    }
}
