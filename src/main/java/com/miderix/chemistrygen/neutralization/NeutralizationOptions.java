/*
 * Settings NeutralizationFactory reads when picking a reaction: the allowed range of balance-step
 * counts and which catalog groups to search. includeReactants adds group one reactions and
 * includeProducts adds group two. Value equality lets equal settings be matched.
 */
package com.miderix.chemistrygen.neutralization;

import com.google.common.base.Preconditions;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.Selection;

/**
 * User settings for creating neutralization reaction exercises.
 */
public class NeutralizationOptions implements Selection {
    private final IntRange countRange;
    private final boolean includeProducts;
    private final boolean includeReactants;

    public NeutralizationOptions(IntRange countRange, boolean includeReactants, boolean includeProducts) {
        this.countRange = Preconditions.checkNotNull(countRange);
        // At least one group must be included, otherwise IllegalArgumentException, so the factory
        // always searches one group or both.
        Preconditions.checkArgument(includeReactants || includeProducts);

        this.includeReactants = includeReactants;
        this.includeProducts = includeProducts;
    }

    public IntRange getCountRange() {
        return countRange;
    }

    public boolean isIncludeReactants() {
        return includeReactants;
    }

    public boolean isIncludeProducts() {
        return includeProducts;
    }

    /**
     * Equality check for cache data evaluation.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (!(other instanceof NeutralizationOptions)) {
            return false;
        } else if (other == this) {
            return true;
        } else {
            NeutralizationOptions o = (NeutralizationOptions) other;
            return o.countRange.equals(countRange) &&
                    o.includeReactants == includeReactants &&
                    o.includeProducts == includeProducts;
        }
    }

    @Override
    public int hashCode() {
        // Folds in all three fields that equals compares, so equal options share a hash; with a
        // range hash of 0, true and false, it gives 31 × 962 = 29822.
        return 31 * (31 * (31 + countRange.hashCode()) + (includeReactants ? 1 : 0)) + (includeProducts ? 1 : 0);
    }
}
