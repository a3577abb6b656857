/*
 * Converts text such as 12 or 3.05 into a DecimalNumber by splitting it at the '.' and turning
 * each side into digits with Digit.parseDigits.
 */
package com.miderix.exercisegen.decimal;

import com.google.common.base.Preconditions;
public class DecimalParser {

    public DecimalNumber parse(String decimalText) {
        Preconditions.checkNotNull(decimalText);
        Preconditions.checkArgument(!decimalText.isEmpty());
        // Accepts only the digits 0 to 9 with at most one '.' that has digits on both sides.
        // Signs, 5. and .5 throw IllegalArgumentException. The point is always '.', whatever
        // separator toDecimalString writes.
        Preconditions.checkArgument(decimalText.matches("(\\d+(\\.\\d+)?)"));

        Digit[] wholeDigits;
        Digit[] fractionDigits;

        int decimalPosition = decimalText.indexOf('.');

        if (decimalPosition == -1) {
            // Plain unsigned integer
            wholeDigits = Digit.parseDigits(decimalText);
            fractionDigits = new Digit[]{};

            return new DecimalNumber(wholeDigits, fractionDigits);
        } else {
            // Fractional part after decimal point
            wholeDigits = Digit.parseDigits(decimalText.substring(0, decimalPosition));
            fractionDigits = Digit.parseDigits(decimalText.substring(decimalPosition + 1));

            return new DecimalNumber(wholeDigits, fractionDigits);
        }
    }
}
