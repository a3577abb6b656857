package com.miderix.exercisegen.decimal;

import com.google.common.base.Preconditions;
import app.util.RandomUtils;

import java.util.Arrays;

/**
 * Produces digitCount digits in total, split at random between the integer and fraction parts.
 */
public class RandomDecimalGenerator {
    private final int digitCount;

    public RandomDecimalGenerator(int digitCount) {
        this.digitCount = digitCount;

        Preconditions.checkArgument(digitCount > 0);
    }

    public DecimalNumber generate() {
        Digit[] digits = new Digit[digitCount];

        // Fill with random digits
        for (int i = 0; i < digitCount - 1; i++) {
            digits[i] = new Digit(RandomUtils.randomInt(0, 9));
        }

        // Ensure last digit is NON-ZERO
        digits[digitCount - 1] = new Digit(RandomUtils.randomInt(1, 9));

        // Randomly reallocate as whole or fraction part
        int wholeDigitCount = RandomUtils.randomInt(1, digitCount);

        // If more than one whole digit, ensure first digit is NON-ZERO
        if (wholeDigitCount != 1) {
            digits[0] = new Digit(RandomUtils.randomInt(1, 9));
        }

        Digit[] integerDigits = Arrays.copyOfRange(digits, 0, wholeDigitCount);
        Digit[] fractionDigits = Arrays.copyOfRange(digits, wholeDigitCount, digitCount);

        DecimalNumber decimal = new DecimalNumber(integerDigits, fractionDigits);

        return decimal;
    }

}
