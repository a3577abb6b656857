/*
 * Checks DecimalNumber arithmetic, rounding in division and point shifting. It also checks that
 * the IntMath helpers refuse overflow and nonpositive input, and that malformed text is rejected.
 * Decimal separators must follow the locale set on the shared LocaleManager, which is reset after
 * each test.
 */
package com.miderix.exercisegen.decimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.util.IntMath;
import com.miderix.exercisegen.notation.LocaleManager;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;

public class DecimalNumberTest {

    private static DecimalNumber d(String text) {
        return DecimalNumber.parse(text);
    }

    @Test
    public void arithmeticCarriesAndStripsZeros() {
        assertEquals(d("1.25"), d("0.75").add(d("0.5")));
        assertEquals(d("5"), d("4.5").add(d("0.5")));
        // Multiplying adds the decimal places: one place times one place gives two.
        assertEquals(d("0.01"), d("0.1").multiply(d("0.1")));
        assertEquals(d("0.375"), d("1.5").multiply(d("0.25")));
        assertEquals(d("1.9"), d("3").subtract(d("1.1")));
        // Dividing to 2 places turns 2/3 = 0.666… into 0.67.
        assertEquals(d("0.67"), d("2").divide(d("3"), 2));
    }

    @Test
    public void intMathRejectsOverflowAndNonPositive() {
        assertEquals(6, IntMath.lcm(2, 3));
        // These coprime values have a least common multiple of 65536·65537 ≈ 4.3·10^9, past the
        // int maximum of about 2.1·10^9.
        assertThrows(ArithmeticException.class, () -> IntMath.lcm(65536, 65537));
        assertEquals(4, IntMath.gcd(8, 12));
        // 10^10 is past the int maximum of about 2.1·10^9.
        assertThrows(ArithmeticException.class, () -> IntMath.powerOfTen(10));
        assertThrows(IllegalArgumentException.class, () -> IntMath.gcd(0, 3));
        assertThrows(IllegalArgumentException.class, () -> d("5."));
    }

    @Test
    public void divisionRoundsHalfUpAndShiftMovesThePoint() {
        // 0.995 rounds half up at two places to 1.00, which equals 1.
        assertEquals(d("1"), d("0.995").divide(d("1"), 2));
        // 1/8 = 0.125 rounds to 0.1 at one place.
        assertEquals(d("0.1"), d("1").divide(d("8"), 1));
        assertEquals(d("12.5"), d("0.125").shift(2));
        assertEquals(d("0.0125"), d("1.25").shift(-2));
    }

    @After
    public void resetLocale() {
        // LocaleManager is a shared singleton, so resetting it keeps one test's locale from
        // leaking into the next.
        LocaleManager.getInstance().setLocale(null);
    }

    @Test
    public void separatorFollowsTheLocale() {
        LocaleManager locales = LocaleManager.getInstance();
        assertEquals("2.5", d("2.5").toDecimalString());
        locales.setLocale(Locale.GERMANY);
        // The comma sits in braces so that LaTeX math mode adds no space after it.
        assertEquals("2{,}5", d("2.5").toDecimalString());
        assertEquals("m_{L\u00f6sung}", locales.getNotation().massLabel());
        // Spanish uses a point in Mexico but a comma in Argentina, so the separator depends on the
        // country as well as the language.
        locales.setLocale(new Locale("es", "MX"));
        assertEquals("2.5", d("2.5").toDecimalString());
        locales.setLocale(new Locale("es", "AR"));
        assertEquals("2{,}5", d("2.5").toDecimalString());
        locales.setLocale(Locale.JAPAN);
        assertEquals("2.5", d("2.5").toDecimalString());
    }
}
