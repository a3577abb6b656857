/*
 * Builds an aligned LaTeX derivation of a substance's mass. It starts with a symbol line; for
 * compounds it adds a line of the terms' mass symbols with their counts and a line of the
 * elements' numeric masses in u; it ends with the total molar mass. Nested compounds recurse and
 * are parenthesized in both middle lines.
 */
package com.miderix.chemistrygen.formula;

import static com.miderix.exercisegen.latex.LatexFormat.parenthesize;
import static com.miderix.exercisegen.latex.LatexFormat.textBlock;

import com.miderix.exercisegen.latex.AlignmentBuilder;
import com.google.common.base.Preconditions;

public class MassEquation {
	private final Substance substance;

	public MassEquation(final Substance substance) {
		Preconditions.checkNotNull(substance);
		this.substance = substance;
	}

	private String formatSubstance(final Substance substance) {
		var result = "m_{";
		result += substance.getFormulaText();
		result += "}";
		return result;
	}

	private String formatCompound(final Compound compound) {
		final var result = new StringBuilder();
		var first = true;
		for (final var term : compound.getTerms()) {
			if (!first)
				result.append(" + ");
			first = false;

			// A count of 1 is left out, so a term with count 2 gets the prefix "2 \cdot " and a
			// term with count 1 gets no prefix.
			if (term.getCount() != 1) {
				result.append(term.getCount());
				result.append(" \\cdot ");
			}

			final var substance = term.getSubstance();
			final var part = (substance instanceof Compound)
					? parenthesize(formatCompound((Compound) substance))
					: formatSubstance(substance);
			result.append(part);
		}
		return result.toString();
	}

	private String formatCompoundMass(final Compound compound) {
		final var result = new StringBuilder();
		var first = true;
		for (final var term : compound.getTerms()) {
			if (!first)
				result.append(" + ");
			first = false;

			if (term.getCount() != 1) {
				result.append(term.getCount());
				result.append(" \\cdot ");
			}

			String part;
			final var substance = term.getSubstance();
			if (substance instanceof Compound) {
				part = parenthesize(formatCompoundMass((Compound) substance));
			} else {
				// The number comes from getMolarMass and is followed by a "u" unit block.
				result.append(term.getSubstance().getMolarMass());
				part = textBlock("u");
			}
			result.append(part);
		}
		return result.toString();
	}

	public String toLatex() {
		final var align = new AlignmentBuilder();
		align.addLine(formatSubstance(substance));

		// An element skips both breakdown lines, leaving only the symbol line and the total line.
		if (substance instanceof Compound) {
			align.addLine(formatCompound((Compound) substance));
			align.addLine(formatCompoundMass((Compound) substance));
		}

		align.addLine(substance.getMolarMass() + textBlock("u"));

		return align.toLatex();
	}
}
