/*
 * Lays out a balanced equation in a LaTeX alignat block. Each term sits in its own column, with
 * separator columns between terms. An annotation row from formatLeftTerm goes above the equation
 * line; when a solution is asked for, a row from formatRightTerm goes below it. Subclasses also
 * supply the coefficient and result text. buildAlignedSolution uses these to set up and solve a
 * proportion for x.
 */
package com.miderix.chemistrygen.solver.steps;

import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.reaction.Term;
import com.miderix.exercisegen.latex.LatexFormat;

import java.util.List;

// Formats an equation with rows of per-term annotations into LaTeX.
public abstract class StepLatexRenderer {
    /**
     * Puts each plus sign in its own column between term columns; terms A, B, C give "A && + && B
     * && + && C".
     */
    private String joinSpecies(List<Term> list) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Term term : list) {
            if (!first) {
                sb.append(" && + && ");
            }
            sb.append(term.format());
            first = false;
        }
        return sb.toString();
    }
    /**
     * Produces one cell per term, reactants first and then products, separated by "&& &&". This
     * lines the cells up with the terms of the equation line. The solutionRow flag picks the
     * formatter for every cell at once.
     */
    private String buildRow(StoichiometryTerm term, boolean solutionRow) {
        StringBuilder sb = new StringBuilder();
        List<Term> aLeft = term.getEquation().getReactants();
        List<Term> aRight = term.getEquation().getProducts();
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

            // An empty annotation adds no trailing space, so the cell stays empty.
            if (!str.isEmpty()) {
                sb.append(" ");
            }

            if (i != nTerms - 1) {
                sb.append("&& &&");
            }
        }
        // The trailing "&" matches the " &" that ends the equation line, so every row has the same
        // column count.
        sb.append("&");
        return sb.toString();
    }
    private String buildEquationLine(Reaction equation) {
        String result = "";
        result += joinSpecies(equation.getReactants());
        result += " && \\longrightarrow && ";
        result += joinSpecies(equation.getProducts());
        result += " &";
        return result;
    }
    public String toLatex(StoichiometryTerm term,
            boolean solution) {
        Reaction equation = term.getEquation();
        List<Term> aLeft = equation.getReactants();
        List<Term> aRight = equation.getProducts();
        int nTerms = aLeft.size() + aRight.size();
        // Terms plus the separators between them; for example, 3 terms give 5.
        int alignColumns = nTerms * 2 - 1;

        String result = "";
        result += "\\begin{alignat}{";
        result += String.valueOf(alignColumns);
        result += "}";

        result += buildRow(term, false);
        result += " \\\\ ";

        result += buildEquationLine(equation);
        // The solution row is added only on request; without it the block has just the annotation
        // row and the equation line.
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

    /**
     * Produces three aligned lines: the proportion, x expressed as the left fraction times the
     * coefficient, and the final result. The left fraction is the left amount over the left
     * weight, both in grams. The right fraction is x over the coefficient.
     */
    public String buildAlignedSolution(StoichiometryTerm term) {
        String sLeft = LatexFormat.fraction(
                term.getLeftAmount().toDecimalString() + LatexFormat.textBlock("g"),
                term.getLeftWeight() + LatexFormat.textBlock("g"));
        String sRight = LatexFormat.fraction("x", formatCoefficient(term));

        String result = "";
        result += "\\begin{align}";
        // The fraction whose term comes first in the equation is written first; if the right term
        // precedes the left one, the sides swap.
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
