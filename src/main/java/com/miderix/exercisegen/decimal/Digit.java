/*
 * Holds one decimal digit from 0 to 9 as a value that never changes, and converts between digit
 * sequences, text and int values.
 */
package com.miderix.exercisegen.decimal;

import com.google.common.base.Preconditions;
import app.util.IntMath;

import java.util.ArrayList;

public class Digit {

    private final short value;

    public Digit() {
        this.value = 0;
    }

    /**
     * A value outside 0 to 9 throws IllegalArgumentException.
     */
    public Digit(int value) {
        Preconditions.checkArgument(value >= 0);
        Preconditions.checkArgument(value <= 9);
        this.value = (short) value;
    }

    /**
     * Only the characters '0' to '9' pass the checks, so getNumericValue yields 0 to 9 here.
     */
    public Digit(char value) {
        Preconditions.checkArgument(value >= '0');
        Preconditions.checkArgument(value <= '9');
        this.value = (short) Character.getNumericValue(value);
    }

    public Digit(Digit digit) {
        Preconditions.checkNotNull(digit);
        this.value = digit.value;
    }

    /**
     * Each character becomes one Digit, in order. An empty string or any character that is not a
     * digit throws.
     */
    public static Digit[] parseDigits(String string) {
        Preconditions.checkNotNull(string, "Argument cannot be null");
        Preconditions.checkArgument(!string.isEmpty(), "String cannot be empty");

        ArrayList<Digit> digitArrayList = new ArrayList<>();

        for (int i = 0; i < string.length(); i++) {
            digitArrayList.add(new Digit(string.charAt(i)));
        }

        return digitArrayList.toArray(new Digit[]{});
    }

    /**
     * Example: [3, 0, 7] gives 300 + 0 + 7 = 307. An empty array gives 0, and leading zeros add
     * nothing.
     */
    public static int digitsValue(Digit[] digits) {
        Preconditions.checkNotNull(digits, "Argument cannot be null");

        // Performs a weighted decimal sum, with the last array element as the least significant, rightmost digit

        int result = 0;

        for (int i = 0; i < digits.length; i++) {
            result += digits[i].getValue() * IntMath.powerOfTen(digits.length - i - 1);
        }

        return result;
    }

    public int getValue() {
        return value;
    }

    /**
     * Always exactly one character, since the value is 0 to 9.
     */
    public String digitText() {
        return Short.toString(value);
    }

    @Override
    public boolean equals(Object thatObject) {
        if (thatObject == null) {
            return false;
        }

        if (!(thatObject instanceof Digit)) {
            return false;
        }

        if (thatObject == this) {
            return true;
        }

        Digit that = (Digit) thatObject;

        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        // Uses the digit value itself, which matches equals comparing values.
        return this.value;
    }
}
