/*
 * Draws random compounds from the shared compound catalog until one matches the given category.
 */
package com.miderix.chemistrygen.mass_exercises;

import com.google.common.base.Preconditions;

import app.util.RandomUtils;
import com.miderix.chemistrygen.compound.CompoundCatalog;
import com.miderix.chemistrygen.formula.Compound;

import java.util.List;

public class FormulaGenerator {
    private final AtomCount category;
    public FormulaGenerator(final AtomCount category) {
        Preconditions.checkNotNull(category);
        Preconditions.checkArgument(!category.equals(AtomCount.SINGLE_ATOM));
        this.category = category;
    }

    public Compound generate() {
        final List<Compound> compounds = CompoundCatalog.getInstance().getAllCompounds();
        // Each draw is independent and with replacement, so the same non-matching compound can be
        // drawn more than once before a match is found.
        while (true) {
            final Compound compound = RandomUtils.randomElement(compounds);
            if (category.matches(compound)) {
                return compound;
            }
        }
    }
}
