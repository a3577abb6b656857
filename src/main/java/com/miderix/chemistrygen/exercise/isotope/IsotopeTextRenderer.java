/*
 * Turns an IsotopesExercise into three strings: the problem statement (formatText), a worked
 * solution (formatLatex) and the short answer (formatHtml). Each method casts its Translatable to
 * IsotopesExercise and branches on the variant. For the average-mass variant the percentages are
 * given and the mass is asked for; for the percentage variant the roles swap. Shared helpers
 * format one isotope line and a number with the unit u. The percentage path reads only the first
 * two isotopes of the list.
 */
package com.miderix.chemistrygen.exercise.isotope;

import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.decay.Nuclide;
import com.miderix.chemistrygen.isotope.IsotopeAbundance;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.latex.AlignmentBuilder;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.model.TextBuilder;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

import java.util.List;

public class IsotopeTextRenderer implements TextFormatter {
	private String formatAnswerWithUnit(DecimalNumber number) {
		return number.toDecimalString() + LatexFormat.textBlock("u");
	}

	/**
	 * Builds an aligned chain of m-steps. Example with mass numbers 10 and 11 at 20% and 80%:
	 * first 10u·20% + 11u·80% over 100%, then 200 + 880 over 100 u, then 1080 over 100 u, and
	 * finally the stored answer.
	 */
	private String buildCalculationSolution(List<IsotopeAbundance> isotopes, DecimalNumber answer) {
		AlignmentBuilder ab = new AlignmentBuilder();
		ab.addLine("m");
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (IsotopeAbundance isotope: isotopes) {
			if (!first) {
				sb.append(" + ");
			}
			sb.append(isotope.getIsotope().getMassNumber());
			sb.append(LatexFormat.textBlock("u"));
			sb.append(" \\cdot ");
			sb.append(isotope.getAbundance());
			sb.append("\\%");
			first = false;
		}
		ab.addLine(LatexFormat.fraction(sb.toString(), "100\\%"));

		sb = new StringBuilder();
		first = true;
		// num sums mass number times percentage and becomes the single numerator of the fourth
		// line, which is 1080 in the example above.
		int num = 0;
		for (IsotopeAbundance isotope: isotopes) {
			if (!first) {
				sb.append(" + ");
			}
			int mult = isotope.getIsotope().getMassNumber() * isotope.getAbundance();
			sb.append(mult);
			num += mult;
			first = false;
		}
		ab.addLine(LatexFormat.fraction(sb.toString(), "100") + LatexFormat.textBlock("u"));
		ab.addLine(LatexFormat.fraction(String.valueOf(num), "100") + LatexFormat.textBlock("u"));
		ab.addLine(formatAnswerWithUnit(answer));
		return ab.toLatex();
	}

	/**
	 * Gives the nuclide in LaTeX followed by its percentage, such as the nuclide then ": 20\%".
	 */
	private String describeIsotopeAbundance(IsotopeAbundance isotope) {
		String out = "";
		out += isotope.getIsotope().toLatex();
		out += ": ";
		out += isotope.getAbundance();
		out += "\\%";
		return out;
	}

	private String describeUnknownAbundance(IsotopeAbundance isotope) {
		String out = "";
		out += isotope.getIsotope().toLatex();
		out += ": ?\\%";
		return out;
	}

	/**
	 * Solves for the first isotope's percentage x, with the second taking 100 - x. Example with
	 * masses 10 and 11 and an average of 10.8: 10x + 11(100 - x) = 1080, then 10x + 1100 - 11x =
	 * 1080, then -x = -20, so x = 20 and 11 gets 100% - 20% = 80%.
	 */
	private String buildTwoIsotopeSolution(List<IsotopeAbundance> isotopes, DecimalNumber answer) {
		Nuclide iso1 = isotopes.get(0).getIsotope();
		Nuclide iso2 = isotopes.get(1).getIsotope();
		
		TextBuilder tb = new TextBuilder();
		tb.setDelimiter(" \\\\ ");

		tb.add(LatexFormat.fraction(iso1.getMassNumber() + LatexFormat.textBlock("u") + " \\cdot x\\%" + " + "
				+ iso2.getMassNumber() + LatexFormat.textBlock("u") + " \\cdot "
				+ LatexFormat.parenthesize("100 - x") + "\\%", "100\\%") + " &= "
				+ formatAnswerWithUnit(answer));

		// This integer is the right-hand side once the 100% denominator is cleared, such as 1080
		// for an answer of 10.8.
		int intAnswer = answer.shift(2).integerPart();

		tb.add(iso1.getMassNumber() + " \\cdot x" + " + "
				+ iso2.getMassNumber() + " \\cdot " + LatexFormat.parenthesize("100 - x")
				+ " &= " + intAnswer);

		// Expands the brackets into three signed terms. The boolean is true only for the leading
		// term, the constant is the second mass number times 100, and the last x term carries the
		// negated second mass number.
		String line3 = LatexFormat.signedCoefficient(iso1.getMassNumber(), true, "x");
		line3 += LatexFormat.signedCoefficient(iso2.getMassNumber() * 100, false, null);
		line3 += LatexFormat.signedCoefficient(-iso2.getMassNumber(), false, "x");
		line3 += " &= ";
		line3 += intAnswer;
		tb.add(line3);

		// Collects the x terms: the coefficient is the difference of the two mass numbers and the
		// right side drops the constant. With the example numbers this is -1 on the left and 1080
		// - 1100 = -20 on the right.
		tb.add(LatexFormat.signedCoefficient(iso1.getMassNumber() - iso2.getMassNumber(), true, "x")
				+ " &= " +
				(intAnswer - iso2.getMassNumber() * 100));
		tb.add("x &= " + isotopes.get(0).getAbundance());
		// Wraps the steps in an align environment and then lists both results, the second shown as
		// 100% minus the first.
		String out = "\\begin{align}";
		out += tb.build();
		out += "\\end{align}";

		out += " \\\\ ";
		out += describeIsotopeAbundance(isotopes.get(0));
		out += " \\\\ ";
		out += iso2.toLatex();
		out += ": 100\\% - ";
		out += isotopes.get(0).getAbundance();
		out += "\\% = ";
		out += isotopes.get(1).getAbundance();
		out += "\\%";

		return out;
	}

	@Override
	public String formatText(Translatable exercise) {
		checkNotNull(exercise);
		IsotopesExercise isotopes = (IsotopesExercise) exercise;
		List<IsotopeAbundance> list = isotopes.getIsotopes();
		String out = "";
		switch (isotopes.getVariant()) {
		// Lists every isotope with its percentage and then asks for m.
		case CALCULATE_AVERAGE_MASS_NUMBER:
			for (IsotopeAbundance i: list) {
				out += describeIsotopeAbundance(i);
				out += " \\\\ ";
			}
			out += "m = ?";
			break;
		case CALCULATE_PERCENTAGES:
			// Hides both percentages and gives the mass instead.
			out += describeUnknownAbundance(list.get(0));
			out += " \\\\ ";
			out += describeUnknownAbundance(list.get(1));
			out += " \\\\ ";
			out += "m = ";
			out += formatAnswerWithUnit(isotopes.getAverageMass());
			break;
		}
		return out;
	}

	@Override
	public String formatLatex(Translatable exercise) {
		checkNotNull(exercise);
		IsotopesExercise isotopes = (IsotopesExercise) exercise;
		switch (isotopes.getVariant()) {
		case CALCULATE_PERCENTAGES:
			return buildTwoIsotopeSolution(isotopes.getIsotopes(), isotopes.getAverageMass());
		// The default branch handles CALCULATE_AVERAGE_MASS_NUMBER and any other variant with the
		// summation chain.
		default:
			return buildCalculationSolution(isotopes.getIsotopes(), isotopes.getAverageMass());
		}
	}

	@Override
	public String formatHtml(Translatable exercise) {
		checkNotNull(exercise);
		IsotopesExercise isotopes = (IsotopesExercise) exercise;
		List<IsotopeAbundance> list = isotopes.getIsotopes();
		String out = "";
		switch (isotopes.getVariant()) {
		// Gives the two percentages as the answer, while every other variant answers with the
		// mass.
		case CALCULATE_PERCENTAGES:
			out += describeIsotopeAbundance(list.get(0));
			out += " \\\\ ";
			out += describeIsotopeAbundance(list.get(1));
			break;
		default:
			out += "m = ";
			out += formatAnswerWithUnit(isotopes.getAverageMass());
			break;
		}
		return out;
	}

}
