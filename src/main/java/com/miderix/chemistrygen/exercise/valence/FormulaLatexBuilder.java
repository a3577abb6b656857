package com.miderix.chemistrygen.exercise.valence;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;

import app.util.IntMath;
import app.util.RomanNumerals;

/**
 * Builds the derivation rows: unknown subscripts, crossed counts, and, only when the counts share
 * a factor, the reduced subscripts.
 */
public class FormulaLatexBuilder {
	private final Element firstIsotope;
	private final int firstCount;
	private final Element secondIsotope;
	private final int secondCount;
	private final Compound composition;

	public FormulaLatexBuilder(Element firstIsotope, int firstCount, Element secondIsotope,
			int secondCount) {
		checkNotNull(firstIsotope);
		checkArgument(firstCount > 0);
		checkNotNull(secondIsotope);
		checkArgument(secondCount > 0);
		// The two elements must differ.
		checkArgument(!firstIsotope.equals(secondIsotope));

		this.firstIsotope = firstIsotope;
		this.firstCount = firstCount;
		this.secondIsotope = secondIsotope;
		this.secondCount = secondCount;
		
		CompositionBuilder cb = new CompositionBuilder();
		cb.setFirstIsotope(firstIsotope);
		cb.setFirstAmount(firstCount);
		cb.setSecondIsotope(secondIsotope);
		cb.setSecondAmount(secondCount);
		// The reduced composition is computed once here and used for the last row.
		this.composition = cb.build();
	}

	private String formatIsotopeNotation(Element element, int valence) {
		String str = "";
		str += "\\overset{\\text{";
		str += RomanNumerals.toRoman(valence);
		str += "}}{";
		str += element.toLatexSymbol();
		str += "}";
		return str;
	}

	/**
	 * Rows are separated by a LaTeX line break. Example: counts 4 and 2 give ?,? then 2,4 then
	 * 1,2.
	 */
	public String toLatex() {
		String str = "";
		str += "{";
		str += formatIsotopeNotation(firstIsotope, firstCount);
		str += "_{?}}";
		str += "{";
		str += formatIsotopeNotation(secondIsotope, secondCount);
		str += "_{?}}";
		str += " \\\\ ";
		str += "{";
		str += formatIsotopeNotation(firstIsotope, firstCount);
		str += "_{";
		// Crossing: the first element takes the second count as its subscript, and the other way
		// round.
		str += secondCount;
		str += "}}";
		str += "{";
		str += formatIsotopeNotation(secondIsotope, secondCount);
		str += "_{";
		str += firstCount;
		str += "}}";
		// With coprime counts the crossed row is already reduced, so no third row is added.
		if (IntMath.gcd(firstCount, secondCount) != 1) {
			str += " \\\\ ";
			str += "{";
			str += formatIsotopeNotation(firstIsotope, firstCount);
			str += "_{";
			// Term 0 is the first element, matching the order CompositionBuilder adds terms in.
			str += composition.getTerms().get(0).getCount();
			str += "}}";
			str += "{";
			str += formatIsotopeNotation(secondIsotope, secondCount);
			str += "_{";
			str += composition.getTerms().get(1).getCount();
			str += "}}";
		}
		return str;
	}
}
