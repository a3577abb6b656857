/*
 * Inclusive range of non-negative ints, checked at construction, that can draw a random value and
 * test membership; equality compares both bounds.
 */
package com.miderix.exercisegen.model;

import com.google.common.base.Preconditions;
import app.util.RandomUtils;
public class IntRange {
    private final int min;
    private final int max;

    public IntRange(int min, int max) {
        Preconditions.checkArgument(min >= 0);
        // min == max is allowed and gives a one-value range, which the fixed-value constructor
        // relies on.
        Preconditions.checkArgument(max >= min);

        this.min = min;
        this.max = max;
    }

    public IntRange(int fixed) {
        this(fixed, fixed);
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public int randomValue() {
        return RandomUtils.randomInt(min, max);
    }

    public boolean contains(int i) {
        // Both ends are inclusive: IntRange(2, 5) contains 2 and 5 but not 6.
        return i >= min && i <= max;
    }


    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (!(other instanceof IntRange))
            return false;

        if (other == this)
            return true;
        IntRange otherRange = (IntRange) other;
        return otherRange.min == min && otherRange.max == max;
    }

    @Override
    public int hashCode() {
        // E.g. IntRange(2, 5) hashes to (2 + 31) * 31 + 5 = 1028.
        return (min + 31) * 31 + max;
    }
}
