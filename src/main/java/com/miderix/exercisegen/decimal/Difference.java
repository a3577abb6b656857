/*
 * Subtracts by shifting both operands by the longer fraction length so they become whole ints,
 * subtracting those, and shifting the result back. Example: 5.2 − 1.75 becomes 520 − 175 = 345,
 * which shifts back to 3.45. A negative difference makes fromInt throw.
 */
package com.miderix.exercisegen.decimal;

import com.google.common.base.Preconditions;
class Difference {
    private final DecimalNumber difference;

    public Difference(DecimalNumber minuend, DecimalNumber subtrahend) {
        Preconditions.checkNotNull(minuend);
        Preconditions.checkNotNull(subtrahend);

        int maxFractionLength = Math.max(minuend.fractionLength(), subtrahend.fractionLength());

        int minuendValue = minuend.shift(maxFractionLength).wholeValue();
        int subtrahendValue = subtrahend.shift(maxFractionLength).wholeValue();

        int differenceValue = minuendValue - subtrahendValue;

        difference = DecimalNumber.fromInt(differenceValue).shift(-maxFractionLength);
    }

    public DecimalNumber getDifference() {
        return difference;
    }
}
