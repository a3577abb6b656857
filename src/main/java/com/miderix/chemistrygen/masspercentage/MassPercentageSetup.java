/*
 * An immutable pair of a variant and its solute/water Fraction. It carries a problem from the
 * factory or the form to the renderer and back into the form. The constructor rejects a null
 * variant or null values. getText gives a per-variant key string, while getTextId returns null.
 */
package com.miderix.chemistrygen.masspercentage;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Fraction;
import com.miderix.exercisegen.model.Translatable;

public class MassPercentageSetup implements Translatable {
    private final MassPercentageVariant variant;
    private final Fraction values;

    public MassPercentageSetup(MassPercentageVariant variant, Fraction values) {
        Preconditions.checkNotNull(variant);
        this.variant = variant;
        Preconditions.checkNotNull(values);
        this.values = values;
    }

    public MassPercentageVariant getVariant() {
        return variant;
    }

    @Override
    public String getTextId() {
        return null;
    }

    @Override
    public String getText() {
        // Each variant maps to its own key. The default branch returns null and is only reached
        // for a variant missing from this switch.
        switch (variant) {
            case CALCULATE_MASS_PERCENTAGE:
                return "calculate_mass_percentage";
            case CALCULATE_MASS_OF_SUBSTANCE:
                return "calculate_mass_of_substance";
            case CALCULATE_MASS_OF_WATER:
                return "calculate_mass_of_water";
            default:
                return null;
        }
    }

    public Fraction getValues() {
        return values;
    }
}
