/*
 * Renders a mass ratio exercise as text, LaTeX and HTML on top of StepLatexRenderer. formatText
 * and formatLatex call the inherited toLatex with false and true. formatLatex also puts both
 * species' molar mass equations before it and the aligned solution after it. The protected
 * overrides supply the per-term pieces: the known amount, an x placeholder, term weights in grams
 * and the result.
 */
package com.miderix.chemistrygen.massratio;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.formula.MolarMassEquation;
import com.miderix.chemistrygen.formula.Substance;
import com.miderix.chemistrygen.solver.steps.StepLatexRenderer;
import com.miderix.chemistrygen.solver.steps.StoichiometryTerm;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

/**
 * Converts a generated mass ratio exercise to renderable formats.
 */
public class MassRatioRenderer extends StepLatexRenderer implements TextFormatter {

    @Override
    public String formatText(Translatable label) {
        StoichiometryTerm equation = Preconditions.checkNotNull((MassRatioExercise) label);
        return toLatex(equation, false);
    }

    @Override
    public String formatLatex(Translatable label) {
        Preconditions.checkNotNull(label);
        MassRatioExercise equation = (MassRatioExercise) label;
        // Sections are joined with LaTeX row breaks. The vspace rows add half an em between the
        // molar masses, the stoichiometry equations and the aligned solution.
        String latex = "";
        // Molar mass of the left term
        Substance left = equation.getLeftSpecies();
        MolarMassEquation molarMass = new MolarMassEquation(left);
        latex += molarMass.toLatex();

        // New line
        latex += " \\\\ ";
        // Molar mass of the right term
        Substance right = equation.getRightSpecies();
        molarMass = new MolarMassEquation(right);
        latex += molarMass.toLatex();

        // New line
        latex += " \\\\ \\vspace{0.5em} \\\\ ";
        // Stoichiometry equations
        latex += toLatex(equation, true);

        // New line
        latex += " \\\\ \\vspace{0.5em} \\\\ ";
        // Build aligned equation
        latex += buildAlignedSolution(equation);

        return latex;
    }

    @Override
    public String formatHtml(Translatable label) {
        Preconditions.checkNotNull(label);
        // The HTML form is only the result: the right amount as a decimal string followed by a g
        // unit block.
        return formatResult((MassRatioExercise) label);
    }

    @Override
    protected String formatLeftTerm(StoichiometryTerm equation, int termIndex) {
        // Only the known and unknown positions get text; with positions 0 and 2 in a three-term
        // reaction, term 1 returns an empty string.
        if (termIndex == equation.getLeftIndex()) {
            return equation.getLeftAmount().toDecimalString() + LatexFormat.textBlock("g");
        } else if (termIndex == equation.getRightIndex()) {
            return "x";
        } else {
            return "";
        }
    }

    @Override
    protected String formatRightTerm(StoichiometryTerm equation, int termIndex) {
        // Same positions as formatLeftTerm, but each shows its term weight in grams instead of the
        // amount or x.
        if (termIndex == equation.getLeftIndex()) {
            return equation.getLeftWeight() + LatexFormat.textBlock("g");
        } else if (termIndex == equation.getRightIndex()) {
            return equation.getRightWeight() + LatexFormat.textBlock("g");
        } else {
            return "";
        }
    }

    @Override
    protected String formatResult(StoichiometryTerm equation) {
        return equation.getRightAmount().toDecimalString() + LatexFormat.textBlock("g");
    }

    @Override
    protected String formatCoefficient(StoichiometryTerm equation) {
        return equation.getRightWeight() + LatexFormat.textBlock("g");
    }
}
