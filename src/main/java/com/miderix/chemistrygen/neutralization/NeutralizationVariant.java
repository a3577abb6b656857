package com.miderix.chemistrygen.neutralization;

import com.miderix.exercisegen.model.Localizable;

import java.util.Locale;

public enum NeutralizationVariant implements Localizable {
    /**
     * Acid is unknown.
     */
    MISSING_ACID,
    /**
     * Base is missing.
     */
    MISSING_BASE,
    /**
     * Salt is missing.
     */
    MISSING_SALT;

    /**
     * Returns the resource key pointing to a human-readable name for the enum constant.
     */
    @Override
    public String getResourceKey() {
        // MISSING_ACID yields "variant_neutralization_reactions_missing_acid". Renaming a constant
        // changes its resource key.
        return "variant_neutralization_reactions_" + name().toLowerCase(Locale.ROOT);
    }
}
