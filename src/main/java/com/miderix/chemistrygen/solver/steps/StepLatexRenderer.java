package com.miderix.chemistrygen.solver.steps;

import com.miderix.chemistrygen.core.chem.reaction.Equation;
import com.miderix.chemistrygen.core.chem.reaction.Term;
import com.miderix.exercisegen.base.latex.LatexUtils;

import java.util.List;

// Formats an equation with rows of per-term annotations into LaTeX.
public abstract class StepLatexRenderer {
    private String joinSpecies(List<Term> list) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Term term : list) {
            if (!first) {
                // Each plus sign sits in its own pair of alignat columns so terms line up with the
                // annotation rows.
                sb.append(" && + && ");
            }
            sb.append(term.text());
            first = false;
        }
        return sb.toString();
    }
    /**
     * The annotation row has one cell per term, with "&& &&" between cells to skip the column pair
     * holding a plus or the arrow.
     */
    private String buildRow(StoichiometryTerm term, boolean solutionRow) {
        StringBuilder sb = new StringBuilder();
        List<Term> aLeft = term.getEquation().leftTerms();
        List<Term> aRight = term.getEquation().rightTerms();
        int nTerms = aLeft.size() + aRight.size();
        for (int i = 0; i < nTerms; i++) {
            if (i != 0) {
                sb.append(" ");
            }

            String str;
            if (solutionRow) {
                str = formatRightTerm(term, i);
            } else {
                str = formatLeftTerm(term, i);
            }
            sb.append(str);

            // An extra space follows only non-empty annotations, so empty cells add only the
            // separating space.
            if (!str.isEmpty()) {
                sb.append(" ");
            }

            if (i != nTerms - 1) {
                sb.append("&& &&");
            }
        }
        sb.append("&");
        return sb.toString();
    }
    private String buildEquationLine(Equation equation) {
        String result = "";
        result += joinSpecies(equation.leftTerms());
        result += " && \\longrightarrow && ";
        result += joinSpecies(equation.rightTerms());
        result += " &";
        return result;
    }
    public String toLatex(StoichiometryTerm term,
            boolean solution) {
        Equation equation = term.getEquation();
        List<Term> aLeft = equation.leftTerms();
        List<Term> aRight = equation.rightTerms();
        int nTerms = aLeft.size() + aRight.size();
        // One column per term plus one per separator between terms: three terms give 5.
        int alignColumns = nTerms * 2 - 1;

        String result = "";
        result += "\\begin{alignat}{";
        result += String.valueOf(alignColumns);
        result += "}";

        result += buildRow(term, false);
        result += " \\\\ ";

        result += buildEquationLine(equation);
        // The solution row is emitted only when requested, below the equation line.
        if (solution) {
            result += " \\\\ ";
            result += buildRow(term, true);
        }

        result += "\\end{alignat}";
        return result;
    }

    protected abstract String formatLeftTerm(StoichiometryTerm term,
            int index);
    protected abstract String formatRightTerm(StoichiometryTerm term,
            int index);
    protected abstract String formatResult(StoichiometryTerm term);

    public String buildAlignedSolution(StoichiometryTerm term) {
        String sLeft = LatexUtils.equation(
                term.getLeftAmount().value() + LatexUtils.unit("g"),
                term.getLeftWeight() + LatexUtils.unit("g"));
        String sRight = LatexUtils.equation("x", formatCoefficient(term));

        String result = "";
        result += "\\begin{align}";
        // The known side goes first when the left index precedes the right one, so the proportion
        // reads in equation order.
        if (term.getLeftIndex() < term.getRightIndex()) {
            result += sLeft;
            result += " &= ";
            result += sRight;
        } else {
            result += sRight;
            result += " &= ";
            result += sLeft;
        }
        result += " \\\\ ";

        // Solves the proportion for x: the left amount times the coefficient.
        result += "x &= ";
        result += sLeft;
        result += " \\cdot ";
        result += formatCoefficient(term);
        result += " \\\\ ";

        result += "x &= ";
        result += formatResult(term);
        result += "\\end{align}";
        return result;
    }
    protected abstract String formatCoefficient(StoichiometryTerm term);
}
