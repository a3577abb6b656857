/*
 * Renders the crossing-of-valences steps for two distinct elements as LaTeX lines. The first line
 * shows the elements with unknown subscripts, the second shows the crossed subscripts, and a third
 * shows the reduced subscripts when reduction is needed. The constructor validates its arguments,
 * rejects equal elements, and computes the reduced Compound once through CompositionBuilder, so
 * toLatex only reads it.
 */
package com.miderix.chemistrygen.exercise.valence;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;

import app.util.IntMath;
import app.util.RomanNumerals;

public class FormulaLatexBuilder {
	private final Element firstElement;
	private final int firstValence;
	private final Element secondElement;
	private final int secondValence;
	private final Compound composition;

	public FormulaLatexBuilder(Element firstElement, int firstValence, Element secondElement,
			int secondValence) {
		checkNotNull(firstElement);
		checkArgument(firstValence > 0);
		checkNotNull(secondElement);
		checkArgument(secondValence > 0);
		checkArgument(!firstElement.equals(secondElement));

		this.firstElement = firstElement;
		this.firstValence = firstValence;
		this.secondElement = secondElement;
		this.secondValence = secondValence;
		
		CompositionBuilder cb = new CompositionBuilder();
		cb.setFirstElement(firstElement);
		cb.setFirstValence(firstValence);
		cb.setSecondElement(secondElement);
		cb.setSecondValence(secondValence);
		this.composition = cb.build();
	}

	/**
	 * Places the Roman numeral of the valence above the element symbol using \overset.
	 */
	private String formatElementNotation(Element element, int valence) {
		String str = "";
		str += "\\overset{\\text{";
		str += RomanNumerals.toRoman(valence);
		str += "}}{";
		str += element.toLatexSymbol();
		str += "}";
		return str;
	}

	/**
	 * Lines are joined with \\. Valences 4 and 2 give ?/? then 2/4, and because the gcd is 2 a
	 * third line gives 1/2. Valences 3 and 2 stop after 2/3.
	 */
	public String toLatex() {
		String str = "";
		str += "{";
		str += formatElementNotation(firstElement, firstValence);
		str += "_{?}}";
		str += "{";
		str += formatElementNotation(secondElement, secondValence);
		str += "_{?}}";
		str += " \\\\ ";
		str += "{";
		str += formatElementNotation(firstElement, firstValence);
		str += "_{";
		str += secondValence;
		str += "}}";
		str += "{";
		str += formatElementNotation(secondElement, secondValence);
		str += "_{";
		str += firstValence;
		str += "}}";
		if (IntMath.gcd(firstValence, secondValence) != 1) {
			str += " \\\\ ";
			str += "{";
			str += formatElementNotation(firstElement, firstValence);
			str += "_{";
			// The counts come from the term order that CompositionBuilder uses, with the first
			// element first.
			str += composition.getTerms().get(0).getCount();
			str += "}}";
			str += "{";
			str += formatElementNotation(secondElement, secondValence);
			str += "_{";
			str += composition.getTerms().get(1).getCount();
			str += "}}";
		}
		return str;
	}
}
