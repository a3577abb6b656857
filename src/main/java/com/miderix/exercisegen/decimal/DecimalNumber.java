/*
 * Represents a non-negative decimal as two Digit arrays: the integer part, most significant digit
 * first, and the fraction digits in order after the point. The constructor copies both arrays, so
 * instances do not change. add works column by column on the fractions and in int arithmetic on
 * the integer part. multiply scales both operands to whole ints, multiplies them as a long and
 * splits the product back into two parts. subtract and divide go through Difference and Divider,
 * which rely on shift and wholeValue. Values are stored exactly as built: leading integer zeros
 * and trailing fraction zeros stay until stripLeadingZeros or stripTrailingZeros removes them.
 */
package com.miderix.exercisegen.decimal;

import com.google.common.base.Preconditions;
import app.util.IntMath;
import com.miderix.exercisegen.notation.LocaleManager;
import com.miderix.exercisegen.notation.NotationSymbols;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DecimalNumber {

    /**
     * Never null and always at least one digit; fractionDigits may be empty, which means a whole
     * number.
     */
    private final Digit[] integerDigits;
    private final Digit[] fractionDigits;

    /**
     * Throws on a null array, an empty integer part or any null element. Zeros at either end are
     * kept as given.
     */
    public DecimalNumber(Digit[] integerDigits, Digit[] fractionDigits) {

        // NON-NULL digit array
        Preconditions.checkNotNull(integerDigits);
        Preconditions.checkNotNull(fractionDigits);

        // NON-EMPTY rule
        Preconditions.checkArgument(integerDigits.length > 0);

        this.integerDigits = new Digit[integerDigits.length];

        // Deep copies of Digit arrays (preserve immutability)
        // integer digit copy
        for (int i = 0; i < integerDigits.length; i++) {
            Digit digit = integerDigits[i];
            Preconditions.checkNotNull(digit);

            this.integerDigits[i] = new Digit(digit);
        }

        // fraction digit copy
        this.fractionDigits = new Digit[fractionDigits.length];
        for (int i = 0; i < fractionDigits.length; i++) {
            Digit digit = fractionDigits[i];
            Preconditions.checkNotNull(digit);
            this.fractionDigits[i] = new Digit(digit);
        }
    }

    /**
     * Negative input throws IllegalArgumentException. The result has no fraction digits, and 0
     * becomes the single digit 0.
     */
    public static DecimalNumber fromInt(int i) {
        Preconditions.checkArgument(i >= 0);

        Digit[] intDigits = digitsOf(i);
        Digit[] emptyFractionDigits = new Digit[0];

        return new DecimalNumber(intDigits, emptyFractionDigits);
    }

    public static DecimalNumber parse(String s) {
        DecimalParser parser = new DecimalParser();
        Preconditions.checkNotNull(s);
        return parser.parse(s);
    }

    /**
     * Example: 1.5 at scale 2 gives 1 * 100 + 5 * 10^(2-1) = 150, that is, 1.50 read as a whole
     * number. The only caller passes a scale at least as large as the fraction length.
     */
    private static int weightedValue(DecimalNumber decimal, int scale) {
        // returns value of "decimal" scaled so that it has "scale" number of fractional digits

        // shift the integer part left by "scale" digits
        int shiftedWholePart = Digit.digitsValue(decimal.integerDigits) * IntMath.powerOfTen(scale);

        // shift the fractional digits to the rightmost positions of the new fractional part
        int shiftValue = scale - decimal.fractionLength();

        int shiftedFractionalPart = Digit.digitsValue(decimal.fractionDigits) * IntMath.powerOfTen(shiftValue);

        return shiftedWholePart + shiftedFractionalPart;
    }

    /**
     * Collects digits least significant first with % 10 and / 10, then reverses them, so 407
     * becomes [4, 0, 7]. Zero needs its own branch because the loop would produce no digits.
     */
    private static Digit[] digitsOf(int i) {
        Preconditions.checkArgument(i >= 0, "Cannot operate on negative integer");

        if (i == 0) {
            return new Digit[]{new Digit(0)};
        } else {
            ArrayList<Digit> digitArrayList = new ArrayList<>();
            while (i > 0) {
                int digit = i % 10;
                digitArrayList.add(new Digit(digit));
                i = i / 10;
            }
            Collections.reverse(digitArrayList);

            return digitArrayList.toArray(new Digit[]{});
        }
    }

    /**
     * Aligns the fractions at the point, treating missing places in the shorter fraction as 0, and
     * adds columns right to left with a carry. The final carry goes into the int sum of the
     * integer parts. Example: 1.25 + 0.7 gives 5 in column 1, 2 + 7 = 9 in column 0, and integer
     * part 1, so the result is 1.95.
     */
    public DecimalNumber add(DecimalNumber augend) {
        Preconditions.checkNotNull(augend);

        // Add each of the fractional digits, rightmost to leftmost
        int fractionLength = Math.max(this.fractionLength(), augend.fractionLength());

        int carry = 0;
        Digit[] totalFractionDigits = new Digit[fractionLength];

        for (int i = fractionLength - 1; i >= 0; i--) {
            if (i < this.fractionLength()) {
                carry += this.fractionDigit(i).getValue();
            }
            if (i < augend.fractionLength()) {
                carry += augend.fractionDigit(i).getValue();
            }
            totalFractionDigits[i] = new Digit(carry % 10);
            carry = carry / 10;
        }

        // Add integer parts
        int integerSum = this.integerPart() + augend.integerPart() + carry;
        DecimalNumber total = new DecimalNumber(digitsOf(integerSum), totalFractionDigits);

        // Remove unnecessary zeroes (eg: 4.5 + 0.5 -> 5.0 -> 5)
        return total.stripTrailingZeros();
    }

    /**
     * Throws IllegalStateException when any fraction digit is present, even a zero, so Difference
     * and Divider call shift first.
     */
    public int wholeValue() {
        Preconditions.checkState(this.fractionDigits.length == 0);
        return Digit.digitsValue(this.integerDigits);
    }

    /**
     * Keeps digitCount fraction digits. Divider computes one extra digit, rounds half up on it and
     * strips zeros. So 2 / 3 with digitCount 2 gives the digits 0,6,6,6, which round to 0.67.
     */
    public DecimalNumber divide(DecimalNumber that,
                                int digitCount) {
        Preconditions.checkNotNull(that);
        Preconditions.checkArgument(digitCount >= 0);

        Divider divider = new Divider(this, that, digitCount);
        return divider.getQuotient();
    }

    /**
     * Takes the separator from the current LocaleManager notation and writes the digits exactly as
     * stored. The separator is left out when there are no fraction digits.
     */
    public String toDecimalString() {
        NotationSymbols symbols = LocaleManager.getInstance().getNotation();
        StringBuilder stringBuilder = new StringBuilder();

        for (Digit digit : integerDigits) {
            stringBuilder.append(digit.digitText());
        }

        if (fractionDigits.length > 0) {
            stringBuilder.append(symbols.decimalSeparator());

            for (Digit digit : fractionDigits) {
                stringBuilder.append(digit.digitText());
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Compares the stored digit arrays, so 1.5 and 1.50 are unequal unless stripped first.
     */
    @Override
    public boolean equals(Object thatObject) {
        if (thatObject == null) {
            return false;
        }
        if (!(thatObject instanceof DecimalNumber)) {
            return false;
        }
        if (thatObject == this) {
            return true;
        }

        DecimalNumber that = (DecimalNumber) thatObject;

        return Arrays.equals(this.integerDigits, that.integerDigits)
            && Arrays.equals(this.fractionDigits, that.fractionDigits);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        result = prime * result + Arrays.hashCode(this.integerDigits);
        result = prime * result + Arrays.hashCode(this.fractionDigits);

        return result;
    }

    /**
     * Index 0 is the first digit after the point; an index out of range throws
     * IndexOutOfBoundsException.
     */
    public Digit fractionDigit(int i) {
        int length = fractionDigits.length;
        Preconditions.checkElementIndex(i, length);

        return this.fractionDigits[i];
    }

    public int fractionLength() {
        return fractionDigits.length;
    }

    public int integerPart() {
        return Digit.digitsValue(integerDigits);
    }

    public Digit integerDigit(int i) {
        int length = integerDigits.length;
        Preconditions.checkElementIndex(i, length);

        return this.integerDigits[i];
    }

    public int integerLength() {
        return integerDigits.length;
    }

    /**
     * Multiplies by 10^shiftCount by moving the point, and drops leading integer zeros and
     * trailing fraction zeros. The 30 zeros padded on each side keep every split index inside the
     * list, which is why |shiftCount| is capped at 30. Example: for 12.34, shift 1 splits at 30 +
     * 1 + 2 = 33, giving 123.4. Shift -3 splits at 29, giving integer 0 and fraction 0,1,2,3,4,
     * that is, 0.01234.
     */
    public DecimalNumber shift(int shiftCount) {
        Preconditions.checkArgument(Math.abs(shiftCount) <= 30);

        List<Digit> intList = new ArrayList<>();
        List<Digit> fracList = new ArrayList<>();

        List<Digit> allDigits = new ArrayList<>();

        final int MAX_LEADING_ZERO_PAD = 30;
        final int MAX_TRAILING_ZERO_PAD = 30;

        // Pad array with leading and trailing zeroes to eliminate special case handling
        for (int i = 0; i < MAX_LEADING_ZERO_PAD; i++) {
            allDigits.add(new Digit(0));
        }

        Collections.addAll(allDigits, this.integerDigits);
        Collections.addAll(allDigits, this.fractionDigits);

        for (int i = 0; i < MAX_TRAILING_ZERO_PAD; i++) {
            allDigits.add(new Digit(0));
        }

        // Determine the index of the boundary between the integer and fraction lists
        final int integerStartIndex = MAX_LEADING_ZERO_PAD + shiftCount + this.integerDigits.length;

        // Trim any leading zeroes from integer part
        int i = MAX_LEADING_ZERO_PAD;
        while (i <= integerStartIndex && allDigits.get(i).getValue() == 0) {
            i++;
        }

        if (i < integerStartIndex) {
            intList = allDigits.subList(i, integerStartIndex);
        }

        // if whole array is zeroes, must end up with at least one digit
        if (intList.isEmpty()) {
            intList.add(new Digit(0));
        }

        // Determine the index of the right boundary for the fraction list
        final int fractionEndIndex = MAX_LEADING_ZERO_PAD + this.integerDigits.length + this.fractionDigits.length;

        // Trim any trailing zeroes from fractional part
        i = fractionEndIndex;
        // Scans back from the last original digit and never crosses the split point. When the
        // split lies right of all the original digits, the fraction stays empty.
        while (i > integerStartIndex && allDigits.get(i - 1).getValue() == 0) {
            i--;
        }

        if (integerStartIndex < i) {
            fracList = allDigits.subList(integerStartIndex, i);
        }

        Digit[] newIntegerDigits = intList.toArray(new Digit[]{});
        Digit[] newFractionDigits = fracList.toArray(new Digit[]{});

        return new DecimalNumber(newIntegerDigits, newFractionDigits);
    }

    /**
     * Example: 1.5 × 0.25 uses fraction length 2, so 150 × 25 = 3750. Splitting at scale 4 gives
     * whole 0 and fraction 3750, read as 0.3750 and stripped to 0.375.
     */
    public DecimalNumber multiply(DecimalNumber multiplicand) {
        Preconditions.checkNotNull(multiplicand);

        int fractionLength = Math.max(this.fractionLength(), multiplicand.fractionLength());

        long product = (long) weightedValue(this, fractionLength)
            * weightedValue(multiplicand, fractionLength);

        // the product of two scaled values carries twice the fractional digits
        int scale = (fractionLength * 2);

        long wholeProduct = product / IntMath.powerOfTen(scale);
        long fractionProduct = product % IntMath.powerOfTen(scale);

        Digit[] integerDigits = digitsOf((int) wholeProduct);

        Digit[] fractionDigits;

        if (fractionLength == 0) {
            fractionDigits = new Digit[0];
        } else {
            // Zero-pads the fraction to exactly scale digits so its leading zeros keep their
            // places; for example, 50 at scale 4 becomes 0050.
            String fractionTextFormat = ("%0" + scale) + "d";
            String fractionText = String.format(fractionTextFormat, fractionProduct);

            fractionDigits = Digit.parseDigits(fractionText);
        }

        return new DecimalNumber(integerDigits, fractionDigits).stripLeadingZeros().stripTrailingZeros();
    }

    /**
     * An all-zero integer part becomes a single 0, so 007.5 gives 7.5 and 00.5 gives 0.5. The
     * fraction is left as it is.
     */
    public DecimalNumber stripLeadingZeros() {
        int leadingZeroCount = 0;

        for (Digit digit : integerDigits) {
            if (digit.getValue() != 0) {
                break;
            }
            leadingZeroCount++;
        }

        Digit[] newIntegerDigits;

        if (leadingZeroCount == integerDigits.length) {
            // number strips to zero
            newIntegerDigits = digitsOf(0);
        } else {
            newIntegerDigits = Arrays.copyOfRange(integerDigits, leadingZeroCount, integerDigits.length);
        }

        return new DecimalNumber(newIntegerDigits, fractionDigits);
    }

    /**
     * An all-zero fraction becomes empty, so 5.0 gives 5, while 5.05 is unchanged.
     */
    public DecimalNumber stripTrailingZeros() {
        int trailingZeroCount = 0;

        int fractionIndex = fractionDigits.length - 1;
        while (fractionIndex >= 0) {
            if (fractionDigits[fractionIndex].getValue() != 0) {
                break;
            }
            trailingZeroCount++;
            fractionIndex--;
        }

        int newLength = fractionDigits.length - trailingZeroCount;

        Digit[] newFractionDigits = Arrays.copyOfRange(fractionDigits, 0, newLength);

        return new DecimalNumber(integerDigits, newFractionDigits);
    }

    /**
     * The minuend must not be smaller than the subtrahend, because Difference passes the int
     * difference to fromInt, which rejects negative values.
     */
    public DecimalNumber subtract(DecimalNumber subtrahend) {
        Preconditions.checkNotNull(subtrahend);

        DecimalNumber minuend = this;

        Difference difference = new Difference(minuend, subtrahend);

        return difference.getDifference();
    }
}
