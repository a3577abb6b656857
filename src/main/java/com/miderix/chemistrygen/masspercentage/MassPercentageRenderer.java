/*
 * Turns a MassPercentageSetup into LaTeX strings. formatText states the problem as two known
 * values and the unknown followed by "= ?". formatLatex gives a worked derivation for each
 * variant, and formatHtml gives only the final answer equation. Rows of a derivation are joined
 * with LaTeX line breaks. The labels come from Fraction: the numerator label names the total
 * solution mass, the denominator label names the percentage, and formatQuotient prints the total
 * mass value. The public sumEquation and percentageFormula are also used by the tutorial parts.
 */
package com.miderix.chemistrygen.masspercentage;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Fraction;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

public class MassPercentageRenderer implements TextFormatter {
    /**
     * Prints the total-mass label equal to the numeric sum of solute and water. This is an
     * intermediate row of waterSteps.
     */
    private String totalEquation(Fraction values) {
        String result = "";
        result += values.getNumeratorLabel() + " = ";
        result += values.formatQuotient();
        return result;
    }

    /**
     * Solves the percentage formula for the solute mass. It substitutes the known water mass,
     * clears the fraction by multiplying out, gathers the solute terms on one side and divides by
     * the remaining percentage. With 35 % and water 260, this ends at solute · 65 % = 260 · 35 %.
     */
    private String substanceSteps(Fraction values) {
        String result = "";
        result += percentageFormula() + " \\\\ ";
        result += sumEquation() + " \\\\ ";
        result += values.getDenominatorLabel() + " = ";
        result += LatexFormat.fraction(values.getSoluteMassLabel(), values.getSoluteMassLabel() + " + " + values.getWaterMassLabel()) + " \\cdot 100\\%" + " \\\\ ";
        // From this row on, the water label is replaced by its number while the solute mass stays
        // symbolic until the final division.
        result += values.formatPercentText() + " = " + LatexFormat.fraction(values.getSoluteMassLabel(), values.getSoluteMassLabel() + " + " + values.formatDenominator()) + " \\cdot 100\\%" + " \\\\ ";
        result += values.formatPercentText() + " \\cdot " + LatexFormat.parenthesize(values.getSoluteMassLabel() + " + " + values.formatDenominator()) + " = " + values.getSoluteMassLabel() + " \\cdot 100\\%" + " \\\\ ";
        result += values.formatPercentText() + " \\cdot " + values.getSoluteMassLabel() + " + " + values.formatPercentText() + " \\cdot " + values.formatDenominator() + " = " + values.getSoluteMassLabel() + " \\cdot 100\\%" + " \\\\ ";
        result += values.getSoluteMassLabel() + " \\cdot 100\\%" + " - " + values.getSoluteMassLabel() + " \\cdot " + values.formatPercentText() + " = " + values.formatPercentText() + " \\cdot " + values.formatDenominator() + " \\\\ ";
        result += values.getSoluteMassLabel() + " \\cdot " + LatexFormat.parenthesize("100\\% - " + values.formatPercentText()) + " = " + values.formatDenominator() + " \\cdot " + values.formatPercentText() + " \\\\ ";
        // For example, a 20 % solution gives 80 % and a 12.5 % one 87.5 %.
        String missingPercent = DecimalNumber.fromInt(100).subtract(values.getPercent()).toDecimalString() + "\\%";
        result += values.getSoluteMassLabel() + " \\cdot " + missingPercent + " = " + values.formatDenominator() + " \\cdot " + values.formatPercentText() + " \\\\ ";
        result += values.getSoluteMassLabel() + " = " + LatexFormat.fraction(values.formatDenominator() + " \\cdot " + values.formatPercentText(), missingPercent) + " \\\\ ";
        // The derivation closes with the same answer line that formatHtml returns for this
        // variant.
        result += soluteEquation(values);
        return result;
    }

    private String soluteEquation(Fraction values) {
        String result = "";
        result += values.getSoluteMassLabel() + " = ";
        result += values.formatNumerator();
        return result;
    }

    /**
     * Works in two stages. It first solves the percentage formula for the total mass using the
     * known solute mass, then subtracts the solute from that total. For example, 140 at 35 % gives
     * a total of 400 and water of 260.
     */
    private String waterSteps(Fraction values) {
        String result = "";
        result += percentageFormula() + " \\\\ ";
        result += values.formatPercentText() + " = " + LatexFormat.fraction(values.formatNumerator(), values.getNumeratorLabel()) + " \\cdot 100\\%" + " \\\\ ";
        result += values.formatPercentText() + " \\cdot " + values.getNumeratorLabel() + " = " + values.formatNumerator() + " \\cdot 100\\%" + " \\\\ ";
        result += values.getNumeratorLabel() + " = " + LatexFormat.fraction(values.formatNumerator() + " \\cdot 100\\%", values.formatPercentText()) + " \\\\ ";
        result += totalEquation(values) + " \\\\ ";
        result += sumEquation() + " \\\\ ";
        result += values.formatQuotient() + " = " + values.formatNumerator() + " + " + values.getWaterMassLabel() + " \\\\ ";
        // The last row chains both equalities, giving the water mass directly, so no separate
        // solventEquation is appended.
        result += values.getWaterMassLabel() + " = " + values.formatQuotient() + " - " + values.formatNumerator() + " = " + values.formatDenominator();
        return result;
    }

    private String solventEquation(Fraction values) {
        String result = "";
        result += values.getWaterMassLabel() + " = ";
        result += values.formatDenominator();
        return result;
    }

    /**
     * Adds the two masses to get the total, then substitutes it into the percentage formula. For
     * example, 140 + 260 = 400 and 140 / 400 · 100 % gives 35 %.
     */
    private String percentageSteps(Fraction values) {
        String result = "";
        result += sumEquation() + " \\\\ ";
        result += values.getNumeratorLabel() + " = " + values.formatNumerator() + " + " + values.formatDenominator() + " = " + values.formatQuotient() + " \\\\ ";
        result += percentageFormula() + " \\\\ ";
        result += values.getDenominatorLabel() + " = " + LatexFormat.fraction(values.formatNumerator(), values.formatQuotient()) + " \\cdot 100\\%" + " \\\\ ";
        result += percentageEquation(values);
        return result;
    }

    private String percentageEquation(Fraction values) {
        String result = "";
        result += values.getDenominatorLabel() + " = ";
        result += values.formatPercentText();
        return result;
    }

    @Override
    public String formatText(Translatable name) {
        Preconditions.checkNotNull(name);

        MassPercentageSetup definition = (MassPercentageSetup) name;

        String result = "";

        switch (definition.getVariant()) {
            case CALCULATE_MASS_PERCENTAGE:
                result += soluteEquation(definition.getValues()) + " \\quad ";
                result += solventEquation(definition.getValues()) + " \\quad ";
                result += definition.getValues().getDenominatorLabel();
                result += " = ?";
                break;
            case CALCULATE_MASS_OF_SUBSTANCE:
                result += percentageEquation(definition.getValues()) + " \\quad ";
                result += solventEquation(definition.getValues()) + " \\quad ";
                result += definition.getValues().getSoluteMassLabel();
                result += " = ?";
                break;
            case CALCULATE_MASS_OF_WATER:
                result += percentageEquation(definition.getValues()) + " \\quad ";
                result += soluteEquation(definition.getValues()) + " \\quad ";
                result += definition.getValues().getWaterMassLabel();
                result += " = ?";
                break;
        }

        return result;
    }

    @Override
    public String formatLatex(Translatable name) {
        Preconditions.checkNotNull(name);

        MassPercentageSetup definition = (MassPercentageSetup) name;

        switch (definition.getVariant()) {
            case CALCULATE_MASS_PERCENTAGE:
                return percentageSteps(definition.getValues());
            case CALCULATE_MASS_OF_SUBSTANCE:
                return substanceSteps(definition.getValues());
            case CALCULATE_MASS_OF_WATER:
                return waterSteps(definition.getValues());
        }

        // Reached only if the variant matches none of the cases above.
        throw new IllegalStateException();
    }

    @Override
    public String formatHtml(Translatable name) {
        Preconditions.checkNotNull(name);

        MassPercentageSetup definition = (MassPercentageSetup) name;

        switch (definition.getVariant()) {
            case CALCULATE_MASS_PERCENTAGE:
                return percentageEquation(definition.getValues());
            case CALCULATE_MASS_OF_SUBSTANCE:
                return soluteEquation(definition.getValues());
            case CALCULATE_MASS_OF_WATER:
                return solventEquation(definition.getValues());
        }

        throw new IllegalStateException();
    }

    /**
     * A symbolic equation with no numbers, stating that the total mass equals the solute mass plus
     * the water mass.
     */
    public String sumEquation() {
        String result = "";
        result += Fraction.getNumeratorLabel() + " = ";
        result += Fraction.getSoluteMassLabel() + " + ";
        result += Fraction.getWaterMassLabel();
        return result;
    }

    /**
     * A symbolic definition of the percentage as the solute mass over the total mass, times 100 %.
     */
    public String percentageFormula() {
        String result = "";
        result += Fraction.getDenominatorLabel() + " = ";
        result += LatexFormat.fraction(Fraction.getSoluteMassLabel(), Fraction.getNumeratorLabel()) + " \\cdot 100\\%";
        return result;
    }
}
