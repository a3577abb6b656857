/*
 * Lists the three kinds of mass percentage problem. Each constant builds its resource key from its
 * lowercased name, such as variant_mass_percentage_calculate_mass_of_water.
 */
package com.miderix.chemistrygen.masspercentage;

import com.miderix.exercisegen.model.Localizable;

public enum MassPercentageVariant implements Localizable {
    CALCULATE_MASS_PERCENTAGE,
    CALCULATE_MASS_OF_SUBSTANCE,
    CALCULATE_MASS_OF_WATER;

    @Override
    public String getResourceKey() {
        return "variant_mass_percentage_" + this.name().toLowerCase();
    }
}
