/*
 * Holds the settings for the isotopes factory: which variants may be picked, and the range of
 * isotope counts allowed when the average mass is calculated. Equality and the hash code both
 * depend on these two fields.
 */
package com.miderix.chemistrygen.exercise.isotope;

import com.google.common.base.Preconditions;

import com.miderix.exercisegen.model.ElementList;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.Selection;

public class IsotopesParams implements Selection {
    private final ElementList<IsotopesVariant> variants;
    private final IntRange isotopeCount;

    public IsotopesParams(ElementList<IsotopesVariant> variants,
                          IntRange isotopeCount) {
        Preconditions.checkNotNull(isotopeCount);
        Preconditions.checkNotNull(variants);
        // A percentages exercise uses exactly two isotopes, so whenever that variant is allowed
        // the count range must start at 2.
        if (variants.getElements().contains(IsotopesVariant.CALCULATE_PERCENTAGES)) {
            Preconditions.checkArgument(isotopeCount.getMin() == 2);
        }
        this.isotopeCount = isotopeCount;
        this.variants = variants;
    }

    public ElementList<IsotopesVariant> getVariants() {
        return variants;
    }

    public IntRange getIsotopeCount() {
        return isotopeCount;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) { return false; }
        if (!(other instanceof IsotopesParams)) { return false; }
        if (other == this) { return true; }
        final IsotopesParams other_params = (IsotopesParams) other;
        return other_params.variants.equals(variants)
                && other_params.isotopeCount.equals(isotopeCount);
    }

    @Override
    public int hashCode() {
        // Gives the same result as the usual 31-based fold seeded with 1: 31 * (31 * 1 + variants)
        // + isotopeCount.
        return 31 * (31 + variants.hashCode()) + isotopeCount.hashCode();
    }
}
