/*
 * Renders a MixingSolutionProblem as LaTeX in three forms: formatText lists the given quantities
 * with a question mark at the one the variant asks for, formatLatex writes the full worked
 * solution, and formatHtml gives only the answer row. All three are built by string concatenation
 * from Fraction's static labels subscripted 1 or 2, together with the problem's first, second and
 * combined solutions. The derivations for the two harder variants sit in align environments and
 * open with the general mixing equation from buildEquation.
 */
package com.miderix.chemistrygen.mixingsolutions;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Fraction;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

public class MixingSolutionExplainer implements TextFormatter {

    /**
     * With aligned true, &= is used as the alignment point inside an align environment; otherwise
     * a plain = is used. The equation is LatexFormat.fraction of the summed solute-mass symbols
     * and the summed numerator-label symbols, in that argument order, times 100%.
     */
    private String buildEquation(boolean aligned) {
        String block = Fraction.getDenominatorLabel() + (aligned ? " &= " : " = ");
        String percentQuotient = percentSymbol(1) + " + " + percentSymbol(2);
        String massQuotient = massSymbol(1) + " + " + massSymbol(2);
        block += LatexFormat.fraction(massQuotient, percentQuotient);
        block += " \\cdot 100\\%";
        return block;
    }

    /**
     * These three helpers subscript a Fraction label with the solution index, so i = 2 gives the
     * label with subscript 2; the same symbols are used in all three format methods.
     */
    private String percentSymbol(int i) {
        return LatexFormat.subscript(Fraction.getNumeratorLabel(), String.valueOf(i));
    }

    private String massSymbol(int i) {
        return LatexFormat.subscript(Fraction.getSoluteMassLabel(), String.valueOf(i));
    }

    private String totalSymbol(int i) {
        return LatexFormat.subscript(Fraction.getDenominatorLabel(), String.valueOf(i));
    }

    /**
     * Solves for percentSymbol(2), the value hidden for CALCULATE_COMPONENT_SOLUTION_MASS, as
     * align rows separated by \\: the general equation, first's numbers substituted, the
     * denominator cleared, the percentSymbol(2) terms collected, then a division. The last row
     * prints second.formatQuotient() rather than the result of that division.
     */
    private String buildSolvedAlignment(Fraction first, Fraction second, Fraction result) {
        String block = "\\begin{align}";
        block += buildFirstEquation();
        block += " \\\\ ";
        block += result.formatPercentText();
        block += " &= ";
        String openingFraction = first.formatNumerator()
                + " + " + percentSymbol(2) + " \\cdot " + second.formatPercentText();
        String closingFraction = first.formatQuotient() + " + " + percentSymbol(2);
        block += LatexFormat.fraction(openingFraction, closingFraction);
        block += " \\\\ ";
        block += LatexFormat.parenthesize(first.formatQuotient() + " + " + percentSymbol(2));
        block += " \\cdot ";
        block += result.formatPercentText();
        block += " &= ";
        block += first.formatNumerator();
        block += " + ";
        block += percentSymbol(2);
        block += " \\cdot ";
        block += second.formatPercentText();
        block += " \\\\ ";
        block += first.formatQuotient();
        block += " \\cdot ";
        block += result.formatPercentText();
        block += " + ";
        block += percentSymbol(2);
        block += " \\cdot ";
        block += result.formatPercentText();
        block += " &= ";
        block += first.formatNumerator();
        block += " + ";
        block += percentSymbol(2);
        block += " \\cdot ";
        block += second.formatPercentText();
        block += " \\\\ ";
        block += percentSymbol(2);
        block += " \\cdot ";
        block += result.formatPercentText();
        block += " - ";
        block += percentSymbol(2);
        block += " \\cdot ";
        block += second.formatPercentText();
        block += " &= ";
        block += first.formatNumerator();
        block += " - ";
        block += first.formatQuotient();
        block += " \\cdot ";
        block += result.formatPercentText();
        block += " \\\\ ";
        // These rows use int arithmetic on wholeValue() results, so the division by 100 truncates.
        // For example, first quotient 200, first numerator 100, result percent 20 and second
        // percent 10 give deltaPercent 10, firstSoluteMass 40 and firstWaterMass 60, and the
        // division row reads 60 g over 10% times 100%, which is 600 g.
        int deltaPercent = result.getPercent().wholeValue()
                - second.getPercent().wholeValue();
        int firstSoluteMass = first.getQuotient().wholeValue()
                * result.getPercent().wholeValue() / 100;
        int firstWaterMass = first.getNumerator().wholeValue()
                - firstSoluteMass;
        block += percentSymbol(2);
        block += " \\cdot ";
        block += LatexFormat.parenthesize(
                result.formatPercentText()
                        + " - " + second.formatPercentText());
        block += " &= ";
        block += first.formatNumerator();
        block += " - ";
        block += firstSoluteMass;
        block += LatexFormat.textBlock("g");
        block += " \\\\ ";
        block += percentSymbol(2);
        block += " \\cdot ";
        // deltaPercent is negative when the second percentage is above the result, which can
        // happen because the generator swaps the solutions at random; the parentheses keep a
        // product such as \cdot (-10\%) readable.
        if (deltaPercent < 0) {
            block += LatexFormat.parenthesize(deltaPercent + "\\%");
        } else {
            block += deltaPercent + "\\%";
        }
        block += " &= ";
        block += firstWaterMass;
        block += LatexFormat.textBlock("g");
        block += " \\\\ ";
        block += percentSymbol(2);
        block += " &= ";
        block += LatexFormat.fraction(
                firstWaterMass + LatexFormat.textBlock("g"),
                deltaPercent + "\\%");
        block += " \\cdot 100\\%";
        block += " \\\\ ";
        block += percentSymbol(2);
        block += " &= ";
        block += second.formatQuotient();
        block += "\\end{align}";
        return block;
    }

    /**
     * Extends buildProductLine(i) with the solution's quotient times its percentage text, and then
     * its numerator. formatLatex uses this for the first solution in every variant, and for the
     * second solution only when both of its values are given.
     */
    private String buildComponentLine(Fraction difference, int i) {
        String block = buildProductLine(i);
        block += " = ";
        block += difference.formatQuotient();
        block += " \\cdot ";
        block += difference.formatPercentText();
        block += " = ";
        block += difference.formatNumerator();
        return block;
    }

    private String buildProductLine(int i) {
        String block = massSymbol(i);
        block += " = ";
        block += percentSymbol(i);
        block += " \\cdot ";
        block += totalSymbol(i);
        return block;
    }

    /**
     * Solves for totalSymbol(2), the value hidden for CALCULATE_COMPONENT_PERCENTAGE. It
     * substitutes the known values with totalSymbol(2) kept symbolic, replaces the summed
     * denominator with result's quotient, multiplies out, subtracts first's numerator, and divides
     * second's numerator by second's quotient. The answer row shows second.formatPercentText().
     */
    private String buildComponentAlignment(Fraction first, Fraction second, Fraction result) {
        String block = "\\begin{align}";
        block += buildFirstEquation();
        block += " \\\\ ";
        block += result.formatPercentText();
        block += " &= ";
        String topSplit = first.formatNumerator()
                + " + " + second.formatQuotient() + " \\cdot " + totalSymbol(2);
        String bottomSplit = first.formatQuotient() + " + " + second.formatQuotient();
        block += LatexFormat.fraction(topSplit, bottomSplit);
        block += " \\\\ ";
        block += result.formatPercentText();
        block += " &= ";
        block += LatexFormat.fraction(
                first.formatNumerator()
                        + " + " + second.formatQuotient() + " \\cdot " + totalSymbol(2),
                result.formatQuotient());
        block += " \\\\ ";
        block += result.formatQuotient();
        block += " \\cdot ";
        block += result.formatPercentText();
        block += " &= ";
        block += first.formatNumerator();
        block += " + ";
        block += second.formatQuotient();
        block += " \\cdot ";
        block += totalSymbol(2);
        block += " \\\\ ";
        block += result.formatNumerator();
        block += " &= ";
        block += first.formatNumerator();
        block += " + ";
        block += second.formatQuotient();
        block += " \\cdot ";
        block += totalSymbol(2);
        block += " \\\\ ";
        block += result.formatNumerator();
        block += " - ";
        block += first.formatNumerator();
        block += " &= ";
        block += second.formatQuotient();
        block += " \\cdot ";
        block += totalSymbol(2);
        block += " \\\\ ";
        block += second.formatNumerator();
        block += " &= ";
        block += second.formatQuotient();
        block += " \\cdot ";
        block += totalSymbol(2);
        block += " \\\\ ";
        block += totalSymbol(2);
        block += " &= ";
        block += LatexFormat.fraction(second.formatNumerator(), second.formatQuotient());
        block += " \\cdot 100\\%";
        block += " \\\\ ";
        block += totalSymbol(2);
        block += " &= ";
        block += second.formatPercentText();
        block += "\\end{align}";
        return block;
    }

    /**
     * Three rows for CALCULATE_RESULTING_PERCENTAGE: both numerators over both quotients, then
     * result's own numerator over its quotient, then result's percentage text. The rows carry no &
     * markers, so they fit formatLatex's unaligned row sequence.
     */
    private String buildTotalLine(Fraction first, Fraction second, Fraction result) {
        String block = Fraction.getDenominatorLabel();
        block += " = ";
        String quotient = first.formatNumerator()
                + " + " + second.formatNumerator();
        String divisor = first.formatQuotient() + " + " + second.formatQuotient();
        block += LatexFormat.fraction(quotient, divisor);
        block += " \\cdot 100\\%";
        block += " \\\\ ";
        block += Fraction.getDenominatorLabel();
        block += " = ";
        block += LatexFormat.fraction(result.formatNumerator(), result.formatQuotient());
        block += " \\cdot 100\\%";
        block += " \\\\ ";
        block += Fraction.getDenominatorLabel();
        block += " = ";
        block += result.formatPercentText();
        return block;
    }

    /**
     * Always the aligned form, because both callers place it as the first row of an align
     * environment.
     */
    private String buildFirstEquation() {
        return buildEquation(true);
    }

    @Override
    public String formatText(Translatable text) {
        Preconditions.checkNotNull(text);
        // checkNotNull rejects null with a NullPointerException, and the cast throws
        // ClassCastException for any other Translatable.
        MixingSolutionProblem problem = (MixingSolutionProblem) text;
        // A two-column, left-aligned array: each row pairs a percentSymbol entry with a
        // totalSymbol entry, and the last row holds the combined result.
        String block = "\\begin{array}{" + "ll}";
        block += percentSymbol(1);
        block += " = ";
        block += problem.getFirstSolution().formatQuotient();
        block += " & ";
        block += totalSymbol(1);
        block += " = ";
        block += problem.getFirstSolution().formatPercentText();
        block += " \\\\ ";
        block += percentSymbol(2);
        block += " = ";
        // Each variant blanks exactly one entry with ?: the second quotient for
        // CALCULATE_COMPONENT_SOLUTION_MASS, the second percentage for
        // CALCULATE_COMPONENT_PERCENTAGE, and the combined percentage for
        // CALCULATE_RESULTING_PERCENTAGE. These are the same values formatHtml reports as answers.
        if (problem.getVariant().equals(MixingSolutionVariant.CALCULATE_COMPONENT_SOLUTION_MASS)) {
            block += "?";
        } else {
            block += problem.getSecondSolution().formatQuotient();
        }
        block += " & ";
        block += totalSymbol(2);
        block += " = ";
        if (problem.getVariant().equals(MixingSolutionVariant.CALCULATE_COMPONENT_PERCENTAGE)) {
            block += "?";
        } else {
            block += problem.getSecondSolution().formatPercentText();
        }
        block += " \\\\ ";
        block += Fraction.getDenominatorLabel();
        block += " = ";
        if (problem.getVariant().equals(MixingSolutionVariant.CALCULATE_RESULTING_PERCENTAGE)) {
            block += "?";
        } else {
            block += problem.getCombinedSolution().formatPercentText();
        }
        block += "\\end{array}";
        return block;
    }

    @Override
    public String formatLatex(Translatable text) {
        Preconditions.checkNotNull(text);
        MixingSolutionProblem problem = (MixingSolutionProblem) text;
        String block = "";
        // The first solution's mass and percentage are given in every variant, so its component
        // line always comes first; each case then adds the rows for the second solution and the
        // derivation.
        block += buildComponentLine(problem.getFirstSolution(), 1);
        block += " \\\\ ";
        switch (problem.getVariant()) {
        case CALCULATE_COMPONENT_SOLUTION_MASS:
            block += buildProductLine(2);
            block += " = ";
            block += percentSymbol(2);
            block += " \\cdot ";
            block += problem.getSecondSolution().formatPercentText();
            block += " \\\\ ";
            block += buildSolvedAlignment(
                    problem.getFirstSolution(),
                    problem.getSecondSolution(),
                    problem.getCombinedSolution());
            break;
        case CALCULATE_COMPONENT_PERCENTAGE:
            block += buildProductLine(2);
            block += " = ";
            block += problem.getSecondSolution().formatQuotient();
            block += " \\cdot ";
            block += totalSymbol(2);
            block += " \\\\ ";
            block += buildComponentAlignment(
                    problem.getFirstSolution(),
                    problem.getSecondSolution(),
                    problem.getCombinedSolution());
            break;
        case CALCULATE_RESULTING_PERCENTAGE:
            block += buildComponentLine(problem.getSecondSolution(), 2);
            block += " \\\\ ";
            block += getPlainEquation();
            block += " \\\\ ";
            block += buildTotalLine(
                    problem.getFirstSolution(),
                    problem.getSecondSolution(),
                    problem.getCombinedSolution());
            break;
        }
        return block;
    }

    @Override
    public String formatHtml(Translatable text) {
        Preconditions.checkNotNull(text);
        MixingSolutionProblem problem = (MixingSolutionProblem) text;
        String html = "";
        // Writes only the answer row for each variant's unknown, with the same pairing as
        // formatText; a variant without a case yields an empty string.
        switch (problem.getVariant()) {
        case CALCULATE_COMPONENT_SOLUTION_MASS:
            html += percentSymbol(2);
            html += " = ";
            html += problem.getSecondSolution().formatQuotient();
            break;
        case CALCULATE_COMPONENT_PERCENTAGE:
            html += totalSymbol(2);
            html += " = ";
            html += problem.getSecondSolution().formatPercentText();
            break;
        case CALCULATE_RESULTING_PERCENTAGE:
            html += Fraction.getDenominatorLabel();
            html += " = ";
            html += problem.getCombinedSolution().formatPercentText();
            break;
        }
        return html;
    }

    public String getPlainEquation() {
        return buildEquation(false);
    }

}
