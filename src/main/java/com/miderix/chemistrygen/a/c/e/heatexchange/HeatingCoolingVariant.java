/*
 * Lists the three quantities a heating-or-cooling problem can ask for; each maps to a localisation
 * key built from its lowercased name.
 */
package com.miderix.chemistrygen.a.c.e.heatexchange;

import com.miderix.exercisegen.model.Localizable;

import java.util.Locale;

public enum HeatingCoolingVariant implements Localizable {
    CALCULATE_DIFFERENCE_OF_SUBSTANCE, CALCULATE_DIFFERENCE_OF_WATER, CALCULATE_FINAL_TEMPERATURE;

    @Override
    public String getResourceKey() {
        return "variant_heating_and_cooling_solutions_" 
            + name().toLowerCase(Locale.ROOT);
    }
}
