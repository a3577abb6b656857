/*
 * Lists the two hydrate question kinds, each mapped to a resource key such as
 * variant_percentage_of_water_in_hydrates_find_hydrate_formula.
 */
package com.miderix.chemistrygen.exercise.hydrate;

import com.miderix.exercisegen.model.Localizable;

import java.util.Locale;

public enum HydrateVariant implements Localizable {
    CALCULATE_PERCENTAGE_OF_WATER, FIND_HYDRATE_FORMULA;

    @Override
    public String getResourceKey() {
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        return "variant_percentage_of_water_in_hydrates_" + name().toLowerCase(Locale.ROOT);
    }
}
