/*
 * Selection over an IntRange whose minimum must be at least 1, so a range starting at 0, such as
 * IntRange(0, 3), is rejected with IllegalArgumentException. Equality compares the wrapped bounds.
 */
package com.miderix.exercisegen.model;

import com.google.common.base.Preconditions;
public class PositiveRange implements Selection {
    private final IntRange range;

    public PositiveRange(IntRange range) {
        Preconditions.checkNotNull(range);
        Preconditions.checkArgument(range.getMin() >= 1);
        this.range = range;
    }

    public IntRange getRange() {
        return range;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (!(other instanceof PositiveRange))
            return false;

        if (other == this)
            return true;
        return ((PositiveRange) other).range.equals(range);
    }

    @Override
    public int hashCode() {
        return range.hashCode() + 31;
    }
}
