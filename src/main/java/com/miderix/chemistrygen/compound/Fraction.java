/*
 * Holds two gram amounts and renders them, their sum and the numerator's share of that sum as
 * LaTeX text. Both parts are fixed at construction. getQuotient adds them, and getPercent and the
 * format methods build on that sum or on the raw parts. Static methods supply the mass and percent
 * labels that go with the amounts.
 */
package com.miderix.chemistrygen.compound;

import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.notation.LocaleManager;
import com.google.common.base.Preconditions;

public class Fraction {

    private final DecimalNumber numerator;
    private final DecimalNumber denominator;

    public Fraction(int numerator, int denominator) {
        this(DecimalNumber.fromInt(numerator), DecimalNumber.fromInt(denominator));
    }

    /**
     * Both parts must be non-null and the denominator must not equal zero, else Guava throws
     * NullPointerException or IllegalArgumentException.
     */
    public Fraction(DecimalNumber numerator, DecimalNumber denominator) {
        Preconditions.checkNotNull(numerator);
        this.numerator = numerator;
        Preconditions.checkNotNull(denominator);
        this.denominator = denominator;
        Preconditions.checkArgument(!denominator.equals(DecimalNumber.fromInt(0)));
    }

    /**
     * Puts a text-mode "g" unit after the decimal form of the amount.
     */
    private String formatAmount(DecimalNumber amount) {
        return amount.toDecimalString() + LatexFormat.textBlock("g");
    }

    public String formatQuotient() {
        return formatAmount(getQuotient());
    }

    public String formatDenominator() {
        return formatAmount(denominator);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (!(o instanceof Fraction)) {
            return false;
        }

        if (o == this) {
            return true;
        }

        Fraction other = (Fraction) o;
        return numerator.equals(other.numerator) && denominator.equals(other.denominator);
    }

    public String formatNumerator() {
        return formatAmount(numerator);
    }

    /**
     * Combines the same two fields that equals compares, so equal fractions hash alike.
     */
    @Override
    public int hashCode() {
        int out = 31;
        out += numerator.hashCode();
        out *= 31;
        out += denominator.hashCode();
        return out;
    }

    public String formatPercentText() {
        return getPercent().toDecimalString() + "\\%";
    }

    public static String getSoluteMassLabel() {
        return "m_{s}";
    }

    public static String getWaterMassLabel() {
        return "m_{" + Compound.fromFormula("H2O").getFormulaText() + "}";
    }

    /**
     * Returns the sum of both parts, not their ratio: 20 and 80 give 100.
     */
    public DecimalNumber getQuotient() {
        return numerator.add(denominator);
    }

    public DecimalNumber getDenominator() {
        return denominator;
    }

    public static String getDenominatorLabel() {
        return LocaleManager.getInstance().getNotation().percentFormat();
    }

    public DecimalNumber getNumerator() {
        return numerator;
    }

    public static String getNumeratorLabel() {
        return LocaleManager.getInstance().getNotation().massLabel();
    }

    /**
     * Shifts the numerator two places and divides it by the sum from getQuotient, passing 2 as the
     * second argument; with 20 and 80 the divisor is 100.
     */
    public DecimalNumber getPercent() {
        return getNumerator().shift(2).divide(getQuotient(), 2);
    }
}
