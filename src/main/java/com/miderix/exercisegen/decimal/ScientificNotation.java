/*
 * Pairs a DecimalNumber mantissa with a base-10 exponent, standing for mantissa × 10^exponent.
 * normalize rewrites the pair so the mantissa has one integer digit and changes the exponent to
 * match. toScientificString renders the pair as LaTeX, and toPlainDecimal multiplies it back out
 * through shift.
 */
package com.miderix.exercisegen.decimal;

import com.google.common.base.Preconditions;
public class ScientificNotation {

    private final DecimalNumber mantissa;
    private final int exponent;

    public ScientificNotation(DecimalNumber mantissa, int base10Exponent) {
        Preconditions.checkNotNull(mantissa);

        this.mantissa = mantissa;
        this.exponent = base10Exponent;
    }

    public ScientificNotation normalize() {
        // Normalize the mantissa so that there is exactly one integer digit.
        // In the base 10 case, this means 1, 2, 3... 9

        DecimalNumber normalizedMantissa = mantissa.stripLeadingZeros().stripTrailingZeros();

        int shiftCount = 0;

        // Example: 345.6 has three integer digits, so shiftCount is 2, giving 3.456 with the
        // exponent raised by 2.
        if (normalizedMantissa.integerLength() > 1) {
            // greater than 9, shift right
            shiftCount = normalizedMantissa.integerLength() - 1;
        } else {
            Digit firstIntegerDigit = normalizedMantissa.integerDigit(0);

            // Example: 0.0042 has two leading fraction zeros, so shiftCount is -3, giving 4.2 with
            // the exponent lowered by 3. A mantissa with one nonzero integer digit keeps
            // shiftCount 0.
            if (firstIntegerDigit.getValue() == 0) {
                // less than 1, shift left
                int fractionShiftLeft = 0;
                int fractionIndex = 0;
                while (fractionIndex < normalizedMantissa.fractionLength()
                    && normalizedMantissa.fractionDigit(fractionIndex).getValue() == 0) {
                    fractionShiftLeft++;
                    fractionIndex++;
                }
                // The extra -1 moves the first nonzero fraction digit into the integer position.
                shiftCount = -fractionShiftLeft - 1;
            }
        }

        // Shift the decimal point by exactly enough powers of 10 to make a single integer digit
        normalizedMantissa = normalizedMantissa.shift(-shiftCount);

        // Adjust the exponent to account for the number of powers of 10 that were shifted
        return new ScientificNotation(normalizedMantissa, this.exponent + shiftCount);
    }

    public String toScientificString() {
        String string = "";

        string += mantissa.toDecimalString();

        if (exponent != 0) {
            // Produces for example 4.2 \cdot 10^{-3}; the backslash is doubled only for the Java
            // literal. The power part is left out when the exponent is 0.
            string += " \\cdot 10^{";
            string += exponent;
            string += "}";
        }

        return string;
    }

    public DecimalNumber getMantissa() {

        return mantissa;
    }

    public int getExponent() {
        return exponent;
    }

    /**
     * shift rejects |exponent| above 30 with IllegalArgumentException.
     */
    public DecimalNumber toPlainDecimal() {

        DecimalNumber base10Decimal;

        base10Decimal = mantissa.shift(exponent);
        base10Decimal = base10Decimal.stripLeadingZeros().stripTrailingZeros();

        return base10Decimal;
    }

    @Override
    public boolean equals(Object thatObject) {
        if (thatObject == null) {
            return false;
        }
        if (!(thatObject instanceof ScientificNotation)) {
            return false;
        }
        if (thatObject == this) {
            return true;
        }

        ScientificNotation that = (ScientificNotation) thatObject;

        // Compares the mantissa digits and the exponent as stored, without normalizing, so 15 ×
        // 10^0 and 1.5 × 10^1 are unequal.
        return this.mantissa.equals(that.mantissa) && this.exponent == that.exponent;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        result = prime * result + mantissa.hashCode();
        result = prime * result + exponent;

        return result;
    }

}
