package com.miderix.exercisegen.model;

/**
 * Selection wrapping an IntRange checked with min >= 1, so 1..10 passes the check and 0..10 does
 * not.
 */
public class PositiveRange implements Selection {
    private final IntRange range;

    public PositiveRange(IntRange range) {
        b.c.b.a.e.h(range);
        b.c.b.a.e.d(range.getMin() >= 1);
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
