/*
 * Selection over an IntRange that rejects a null range; its minimum is at least 0, as IntRange
 * itself also requires. Two instances are equal when their ranges have the same bounds, and one is
 * never equal to a PositiveRange over the same range.
 */
package com.miderix.exercisegen.model;

import com.google.common.base.Preconditions;
public class NonNegativeRange implements Selection {
    private final IntRange range;

    public NonNegativeRange(IntRange range) {
        Preconditions.checkNotNull(range);
        Preconditions.checkArgument(range.getMin() >= 0);
        this.range = range;
    }

    public IntRange getRange() {
        return range;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (!(other instanceof NonNegativeRange))
            return false;

        if (other == this)
            return true;
        return ((NonNegativeRange) other).range.equals(range);
    }

    @Override
    public int hashCode() {
        return range.hashCode() + 31;
    }
}
