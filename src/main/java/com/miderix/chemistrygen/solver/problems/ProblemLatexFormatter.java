/*
 * Renders a two-compound problem in two ways: as LaTeX, or as the equation's plain text.
 * formatLatex casts its argument to TwoCompoundProblem. It stacks the problem's formula above its
 * balanced reaction in a single centred array. formatCompound appends a parenthesized Roman
 * numeral, set as text, to an element's formula.
 */
package com.miderix.chemistrygen.solver.problems;

import com.google.common.base.Preconditions;

import app.util.RomanNumerals;
import com.miderix.chemistrygen.balancing.ReactionLatexBuilder;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.exercise.valence.FormulaLatexBuilder;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.latex.LatexFormat;

public abstract class ProblemLatexFormatter {
    public String formatLatex(Translatable problem) {
        Preconditions.checkNotNull(problem);

        // A problem of any other Translatable type fails here with ClassCastException.
        TwoCompoundProblem prob = (TwoCompoundProblem) problem;
        String result = "";
        result += "\\begin{array}{c}";
        result += new FormulaLatexBuilder(prob.getFirstElement(), prob.getFirstValence(),
                prob.getSecondElement(), prob.getSecondValence()).toLatex();
        // Line break, spacer, line break: this leaves a blank row between the formula and the
        // reaction.
        result += " \\\\ \\ \\\\ ";
        result += new ReactionLatexBuilder(prob.getEquation()).toLatex();
        result += "\\end{array}";
        return result;
    }
    public String formatHtml(Translatable solution) {
        Preconditions.checkNotNull(solution);
        TwoCompoundProblem problem = (TwoCompoundProblem) solution;
        return problem.getEquation().toEquation();
    }

    /**
     * For example, index 2 produces the formula text followed by "(\text{II})".
     */
    protected String formatCompound(Element compound, int index) {
        String result = "";
        result += compound.getFormulaText();
        result += LatexFormat.parenthesize("\\text{" +
                RomanNumerals.toRoman(index) + "}");
        return result;
    }
}
