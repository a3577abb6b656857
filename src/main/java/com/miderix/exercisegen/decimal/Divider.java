package com.miderix.exercisegen.decimal;

import com.google.common.base.Preconditions;
import java.util.ArrayList;
import java.util.List;

/**
 * Long division with the quotient rounded half up to scale fraction digits.
 */
class Divider {
    private final DecimalNumber dividend;
    private final DecimalNumber divisor;
    private final DecimalNumber quotient;

    private final ArrayList<Digit> digits = new ArrayList<>();
    private final int scale;

    public Divider(DecimalNumber theDividend, DecimalNumber theDivisor, int scale) {
        Preconditions.checkNotNull(theDividend);
        Preconditions.checkNotNull(theDivisor);

        Preconditions.checkArgument(!theDivisor.equals(DecimalNumber.fromInt(0)) /* not zero */);
        Preconditions.checkArgument(scale >= 0);

        // shift all arguments to whole number domain
        int wholeNumberDomainShiftFactor = Math.max(theDividend.fractionLength(), theDivisor.fractionLength());
        this.dividend = theDividend.shift(wholeNumberDomainShiftFactor);
        this.divisor = theDivisor.shift(wholeNumberDomainShiftFactor);
        this.scale = scale;

        quotient = compute();
    }

    private DecimalNumber compute() {
        computeDigits();
        roundLastDigit();
        return buildResult();
    }

    private DecimalNumber buildResult() {
        // digits holds one digit per dividend integer digit, then scale + 1 fraction digits. The
        // last one is only the rounding guard and is dropped here.
        List<Digit> integerDigits = digits.subList(0, dividend.integerLength());
        List<Digit> fractionDigits = digits.subList(dividend.integerLength(), digits.size() - 1);

        DecimalNumber result = new DecimalNumber(integerDigits.toArray(new Digit[]{}), fractionDigits.toArray(new Digit[]{}));
        result = result.stripLeadingZeros().stripTrailingZeros();

        return result;
    }

    private void computeDigits() {
        int remainder = 0;

        // Determine one extra division digit, for rounding
        for (int i = 0; i < dividend.integerLength() + scale + 1; i++) {
            // long-hand division digitwise algorithm: shift carried digit to left, add current digit...
            int numerator = remainder * 10;

            if (i < dividend.integerLength()) {
                numerator = numerator + dividend.integerDigit(i).getValue();
            }

            // compute the current quotient digit, and carried remainder
            int digit = numerator / divisor.wholeValue();
            remainder = numerator - (digit * divisor.wholeValue());

            this.digits.add(new Digit(digit));
        }
    }

    /**
     * Example: digits 4, 2, 9 with guard 6 become 4, 3, 0, that is 4.30, which is then stripped to
     * 4.3. Carrying stops at the first digit that is not 9. The guard digit is left as it is
     * because buildResult drops it.
     */
    private void roundLastDigit() {
        /*
         * Rounding algorithm: if last digit is >= 5, increment next higher digit,
         * taking carried digits into account (so 4.29 should round to 4.3)
         */
        int digit = digits.get(digits.size() - 1).getValue();

        if (digit < 5) {
            return;
        }

        // Increment the next smallest digit, and carry
        for (int i = digits.size() - 2; i >= 0; i--) {
            digit = digits.get(i).getValue();

            if (digit != 9) {
                this.digits.set(i, new Digit(digit + 1));
                return;
            }

            this.digits.set(i, new Digit(0));
        }
    }

    public DecimalNumber getQuotient() {
        return quotient;
    }
}
