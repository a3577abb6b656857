/*
 * Holds the choices for hydrate generation: which compound categories and which variants may be
 * drawn. Both lists are required, and the single-atom category is rejected at construction.
 * Equality covers both lists, with a matching hash, so two settings holding the same choices
 * compare equal.
 */
package com.miderix.chemistrygen.exercise.hydrate;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.exercisegen.model.ElementList;
import com.miderix.exercisegen.model.Selection;

public class HydrateSettings implements Selection {
    private final ElementList<AtomCount> compoundChoices;
    private final ElementList<HydrateVariant> variantChoices;

    public HydrateSettings(ElementList<AtomCount> compoundChoices,
                           ElementList<HydrateVariant> variantChoices) {
        checkNotNull(compoundChoices);
        checkArgument(!compoundChoices.contains(AtomCount.SINGLE_ATOM));
        checkNotNull(variantChoices);

        this.compoundChoices = compoundChoices;
        this.variantChoices = variantChoices;
    }

    public ElementList<AtomCount> getCompoundChoices() {
        return compoundChoices;
    }

    public ElementList<HydrateVariant> getVariantChoices() {
        return variantChoices;
    }

    @Override
    public boolean equals(Object that) {
        // Null and foreign types are rejected before the identity shortcut; this order does not
        // change the result.
        if (that == null) return false;
        if (!(that instanceof HydrateSettings)) return false;

        if (that == this) return true;

        HydrateSettings thatParams = (HydrateSettings) that;

        return thatParams.compoundChoices.equals(compoundChoices) &&
                thatParams.variantChoices.equals(variantChoices);
    }

    @Override
    public int hashCode() {
        // Expands to 961 + 31 · compoundChoices.hashCode() + variantChoices.hashCode(), wrapping
        // on int overflow, and uses the same two fields as equals.
        int hc = 1;

        // Uses the usual 31-based combination: (31 + checkNotNull(compounds)) · 31 + checkNotNull(variants).
        hc = 31 * hc + compoundChoices.hashCode();
        hc = 31 * hc + variantChoices.hashCode();

        return hc;
    }
}
