/*
 * The three unknowns a mixing problem can ask for, matched in this order to easy, medium and hard.
 */
package com.miderix.chemistrygen.mixingsolutions;

import com.miderix.exercisegen.model.Localizable;

import java.util.Locale;

public enum MixingSolutionVariant implements Localizable {

    CALCULATE_RESULTING_PERCENTAGE,
    CALCULATE_COMPONENT_SOLUTION_MASS,
    CALCULATE_COMPONENT_PERCENTAGE;

    @Override
    public String getResourceKey() {
        // Locale.ROOT keeps the key independent of the default locale.
        return "variant_mixing_solutions_" + name().toLowerCase(Locale.ROOT);
    }

}
