/*
 * Renders percent yield answers in three forms. Plain text goes through the inherited toLatex. The
 * LaTeX form shows the mass ratio working of a MassRatioExercise built from the state, then the
 * yield calculation, and the HTML form is just the whole percent. The protected overrides feed the
 * inherited step renderer with gram values: reactant and produced masses on the left, weights on
 * the right, and the theoretical mass as the result.
 */
package com.miderix.chemistrygen.percent_yield;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.massratio.MassRatioExercise;
import com.miderix.chemistrygen.massratio.MassRatioRenderer;
import com.miderix.chemistrygen.solver.steps.StepLatexRenderer;
import com.miderix.chemistrygen.solver.steps.StoichiometryTerm;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

public class PercentYieldAnswer extends StepLatexRenderer implements TextFormatter {

    @Override
    public String formatText(Translatable name) {
        Preconditions.checkNotNull(name);
        return toLatex((PercentYieldState) name, false);
    }

    @Override
    public String formatLatex(Translatable name) {
        Preconditions.checkNotNull(name);
        PercentYieldState state = (PercentYieldState) name;
        // The ratio working reuses the state's equation, both term indices and its ratio, so it
        // describes the same two terms as the calculation.
        MassRatioExercise mass = new MassRatioExercise(state.getEquation(), state.getLeftIndex(), state.getRightIndex(), state.getRatio());

        String result = "";
        result += new MassRatioRenderer().formatLatex(mass);
        // A LaTeX line break, half an em of vertical space and another break separate the ratio
        // working from the calculation.
        result += " \\\\ \\vspace{0.5em} \\\\ ";
        result += formatCalculation(state);

        return result;
    }

    @Override
    public String formatHtml(Translatable name) {
        Preconditions.checkNotNull(name);
        PercentYieldState state = (PercentYieldState) name;

        // Gives the whole percent from getPercentYield followed by a LaTeX-escaped percent sign,
        // for example 57\%.
        return state.getPercentYield() + "\\%";
    }

    private String formatCalculation(PercentYieldState state) {
        String result = "";
        
        // Example: a produced 7.05 g over a theoretical 12.34 g, times 100%, ends in 57\% through
        // formatHtml.
        result += LatexFormat.fraction(state.getProductMass().toDecimalString() + LatexFormat.textBlock("g"), state.getRightAmount().toDecimalString() + LatexFormat.textBlock("g"));
        result += " \\cdot 100\\% = ";
        result += formatHtml(state);

        return result;
    }

    @Override
    protected String formatLeftTerm(StoichiometryTerm state, int term) {
        PercentYieldState yield = (PercentYieldState) state;
        String result = "";

        // Only the chosen reactant and product get text, and the product shows the produced mass
        // rather than the theoretical one; every other term yields an empty string.
        if (term == state.getLeftIndex()) {
            result = state.getLeftAmount().toDecimalString() + LatexFormat.textBlock("g");
        } else if (term == state.getRightIndex()) {
            result = yield.getProductMass().toDecimalString() + LatexFormat.textBlock("g");
        }

        return result;
    }

    @Override
    protected String formatRightTerm(StoichiometryTerm state, int term) {
        String result = "";

        if (term == state.getLeftIndex()) {
            // reactants
            result = state.getLeftWeight() + LatexFormat.textBlock("g");
        } else if (term == state.getRightIndex()) {
            // products
            result = state.getRightWeight() + LatexFormat.textBlock("g");
        }

        return result;
    }

    @Override
    protected String formatResult(StoichiometryTerm state) {
        return state.getRightAmount().toDecimalString() + LatexFormat.textBlock("g");
    }

    // coefficient is also mass here
    @Override
    protected String formatCoefficient(StoichiometryTerm state) {
        return state.getRightWeight() + LatexFormat.textBlock("g");
    }
}
