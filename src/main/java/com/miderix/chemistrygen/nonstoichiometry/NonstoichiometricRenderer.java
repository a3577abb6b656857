package com.miderix.chemistrygen.nonstoichiometry;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.formula.MolarMassEquation;
import com.miderix.chemistrygen.solver.steps.StepLatexRenderer;
import com.miderix.chemistrygen.solver.steps.StoichiometryTerm;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

/**
 * Converts a nonstoichiometric problem to renderable formats. The left reactant is the one that
 * runs out, so the product mass follows from it.
 */
public class NonstoichiometricRenderer extends StepLatexRenderer implements TextFormatter {

	@Override
	public String formatText(Translatable label) {
		// Casting null succeeds, so null fails the checkNotNull, while any other type fails the
		// cast with ClassCastException. The same holds in formatLatex and formatHtml.
		return toLatex(Preconditions.checkNotNull((NonstoichiometricProblem) label), false);
	}

	@Override
	public String formatLatex(Translatable label) {
		NonstoichiometricProblem problem = Preconditions.checkNotNull((NonstoichiometricProblem) label);
		// Molar masses of both reactants and the product, the stoichiometry lines, the comparison
		// that finds the reactant in excess, then the aligned solution.
		String latex = new MolarMassEquation(problem.getLeftSpecies()).toLatex();
		latex += " \\\\ " + new MolarMassEquation(problem.getSecondSubstance()).toLatex();
		latex += " \\\\ " + new MolarMassEquation(problem.getRightSpecies()).toLatex();
		latex += " \\\\ \\vspace{0.5em} \\\\ ";
		// formatText passes false for the same problem.
		latex += toLatex(problem, true);
		latex += " \\\\ \\vspace{0.5em} \\\\ ";
		latex += LatexFormat.fraction(problem.getLeftAmount().toDecimalString() + LatexFormat.textBlock("g"),
				problem.getLeftWeight() + LatexFormat.textBlock("g")) + " = " + problem.getRatio().toDecimalString();
		// The sign is fixed, so the left reactant's ratio must be the smaller. For example, 4 g /
		// 4 g = 1 < 64 g / 32 g = 2.
		latex += " < ";
		// The value from computeSecondMass is the same one shown in the first row of the table.
		latex += LatexFormat.fraction(problem.computeSecondMass().toDecimalString() + LatexFormat.textBlock("g"),
				problem.getSecondWeight() + LatexFormat.textBlock("g")) + " = " + problem.getSecondRatio().toDecimalString();
		latex += " \\\\ \\vspace{0.5em} \\\\ ";
		latex += buildAlignedSolution(problem);
		return latex;
	}

	@Override
	public String formatHtml(Translatable label) {
		// The HTML output shows only the product mass, e.g. a right amount of 18 gives 18 followed
		// by the g text block.
		return formatResult(Preconditions.checkNotNull((NonstoichiometricProblem) label));
	}

	@Override
	protected String formatLeftTerm(StoichiometryTerm term, int index) {
		// First row: the given masses of both reactants and x for the product.
		NonstoichiometricProblem problem = (NonstoichiometricProblem) term;
		if (index == problem.getLeftIndex()) {
			return problem.getLeftAmount().toDecimalString() + LatexFormat.textBlock("g");
		} else if (index == problem.getSecondIndex()) {
			return problem.computeSecondMass().toDecimalString() + LatexFormat.textBlock("g");
		} else if (index == problem.getRightIndex()) {
			// The product's mass is the unknown in this row.
			return "x";
		}
		// An index that matches none of the three roles gets an empty cell.
		return "";
	}

	@Override
	protected String formatRightTerm(StoichiometryTerm term, int index) {
		// Second row: the weights of the three terms.
		NonstoichiometricProblem problem = (NonstoichiometricProblem) term;
		if (index == problem.getLeftIndex()) {
			return problem.getLeftWeight() + LatexFormat.textBlock("g");
		} else if (index == problem.getSecondIndex()) {
			return problem.getSecondWeight() + LatexFormat.textBlock("g");
		} else if (index == problem.getRightIndex()) {
			return problem.getRightWeight() + LatexFormat.textBlock("g");
		}
		// As above, an index outside the three roles gives an empty cell.
		return "";
	}

	@Override
	protected String formatResult(StoichiometryTerm term) {
		return term.getRightAmount().toDecimalString() + LatexFormat.textBlock("g");
	}

	@Override
	protected String formatCoefficient(StoichiometryTerm term) {
		// The coefficient cell shows the right weight in grams, not a bare coefficient.
		return term.getRightWeight() + LatexFormat.textBlock("g");
	}
}
