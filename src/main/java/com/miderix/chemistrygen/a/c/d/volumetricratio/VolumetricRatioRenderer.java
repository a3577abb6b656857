/*
 * Formats volumetric ratio problems for three outputs. Plain text uses the shared step layout of
 * StepLatexRenderer. LaTeX wraps that layout with the molar mass equation of the left species and
 * the aligned solution. HTML shows only the total gas volume. The protected hooks supply per-term
 * text: grams for the left term, x and volumes in dm³ for the gas, and empty text for every other
 * term.
 */
package com.miderix.chemistrygen.a.c.d.volumetricratio;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.formula.MolarMassEquation;
import com.miderix.chemistrygen.solver.steps.StepLatexRenderer;
import com.miderix.chemistrygen.solver.steps.StoichiometryTerm;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

/**
 * Render volumetric ratio subproblem.
 */
public class VolumetricRatioRenderer extends StepLatexRenderer implements TextFormatter {
    @Override
    public String formatText(Translatable name) {
        Preconditions.checkNotNull(name);
        VolumetricRatioProblem problem = (VolumetricRatioProblem) name;
        // The false flag selects the variant without the extra LaTeX detail that formatLatex
        // requests with true.
        return toLatex(problem, false);
    }

    @Override
    public String formatLatex(Translatable name) {
        Preconditions.checkNotNull(name);
        VolumetricRatioProblem problem = (VolumetricRatioProblem) name;

        // The three blocks are joined by a LaTeX line break, half an em of vertical space and
        // another break.
        String result = "" + new MolarMassEquation(problem.getLeftSpecies()).toLatex();

        result += " \\\\ \\vspace{0.5em} \\\\ ";

        result += toLatex(problem, true);

        result += " \\\\ \\vspace{0.5em} \\\\ ";

        result += buildAlignedSolution(problem);

        return result;
    }

    @Override
    public String formatHtml(Translatable name) {
        Preconditions.checkNotNull(name);
        VolumetricRatioProblem problem = (VolumetricRatioProblem) name;
        return formatResult(problem);
    }

    @Override
    protected String formatLeftTerm(StoichiometryTerm problem, int side) {
        if (side == problem.getLeftIndex())
            return problem.getLeftAmount().toDecimalString() + LatexFormat.textBlock("g");

        if (side == problem.getRightIndex())
            return "x";

        // Terms other than the left and gas terms get empty text, so only those two show amounts.
        return "";
    }

    @Override
    protected String formatRightTerm(StoichiometryTerm name, int side) {
        if (side == name.getLeftIndex())
            return name.getLeftWeight() + LatexFormat.textBlock("g");
        if (side == name.getRightIndex())
            return ((VolumetricRatioProblem) name).getGasTermVolume().toDecimalString() + LatexFormat.textBlock(
                    "dm^{3}");
        return "";
    }

    @Override
    protected String formatResult(StoichiometryTerm problem) {
        // The result is molar volume × ratio × gas coefficient, taken from getTotalVolume.
        return ((VolumetricRatioProblem) problem).getTotalVolume().toDecimalString() + LatexFormat.textBlock(
                "dm^{3}");
    }

    @Override
    protected String formatCoefficient(StoichiometryTerm problem) {
        return ((VolumetricRatioProblem) problem).getGasTermVolume().toDecimalString() + LatexFormat.textBlock(
                "dm^{3}");
    }
}
