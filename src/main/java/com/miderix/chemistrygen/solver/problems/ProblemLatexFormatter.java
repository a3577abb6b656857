package com.miderix.chemistrygen.solver.problems;

import com.google.common.base.Preconditions;

import app.util.RomanNumerals;
import com.miderix.chemistrygen.core.chem.Compound;
import com.miderix.chemistrygen.core.exercise.spec.latex.TwoCompoundLatex;
import com.miderix.chemistrygen.core.exercise.solver.equation.EquationLatex;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.base.latex.LatexUtils;

public abstract class ProblemLatexFormatter {
    public String formatProblem(Translatable problem) {
        Preconditions.checkNotNull(problem);

        // Only TwoCompoundProblem instances are accepted; others throw ClassCastException.
        TwoCompoundProblem prob = (TwoCompoundProblem) problem;
        String result = "";
        result += "\\begin{array}{c}";
        result += new TwoCompoundLatex(prob.getFirstCompound(), prob.getFirstAmount(),
                prob.getSecondCompound(), prob.getSecondAmount()).render();
        // An empty row separates the compound description from the equation.
        result += " \\\\ \\ \\\\ ";
        result += new EquationLatex(prob.getEquation()).render();
        result += "\\end{array}";
        return result;
    }
    public String formatSolution(Translatable solution) {
        Preconditions.checkNotNull(solution);
        TwoCompoundProblem problem = (TwoCompoundProblem) solution;
        // The solution is the equation's plain text, not LaTeX.
        return problem.getEquation().text();
    }

    protected String formatCompound(Compound compound, int index) {
        String result = "";
        result += compound.formula();
        // Appends the index as a Roman numeral in text mode after the formula.
        result += LatexUtils.text("\\text{" +
                RomanNumerals.toRoman(index) + "}");
        return result;
    }
}
