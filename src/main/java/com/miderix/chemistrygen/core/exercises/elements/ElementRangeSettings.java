/*
 * Wraps an atomic-number range as a Selection and rejects, at construction, any range that starts
 * below 1 or ends past ElementLookup's highest atomic number; ElementPicker reads the range back
 * through getRange.
 */
package com.miderix.chemistrygen.core.exercises.elements;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.compound.ElementLookup;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.Selection;

public class ElementRangeSettings
        implements Selection {

    private final IntRange range;


    public ElementRangeSettings(IntRange range) {
        Preconditions.checkNotNull(range);

        // A failed check throws IllegalArgumentException, so a stored range never lies outside the
        // element table.
        Preconditions.checkArgument(range.getMin() >= 1);
        Preconditions.checkArgument(range.getMax() <= new ElementLookup().getMaxAtomicNumber());

        this.range = range;
    }

    public IntRange getRange() {
        return range;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null
                || !(other instanceof ElementRangeSettings))
            return false;

        if (other == this)
            return true;

        ElementRangeSettings otherElementRange = (ElementRangeSettings) other;

        return otherElementRange.range.equals(range);
    }

    @Override
    public int hashCode() {
        // Depends only on range, which keeps it consistent with equals.
        return (31 + range.hashCode());
    }
}
