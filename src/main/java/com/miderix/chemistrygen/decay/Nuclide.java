/*
 * A nuclide is an element plus a positive mass number. Equality uses both, and the LaTeX puts the
 * mass number as a superscript and the atomic number as a subscript before the symbol.
 */
package com.miderix.chemistrygen.decay;

import com.miderix.chemistrygen.compound.Element;
import com.google.common.base.Preconditions;

public class Nuclide {
	private final Element element;
	private final int massNumber;

	public Nuclide(final Element e, final int massNumber) {
		Preconditions.checkArgument(massNumber > 0);
		Preconditions.checkNotNull(e);
		this.element = e;
		this.massNumber = massNumber;
	}

	/**
	 * For mass number 4 and atomic number 2 this gives "{{}^{4}_{2}", then the element's LaTeX
	 * symbol, then "}". The empty leading group gives both scripts a base on the left of the
	 * symbol.
	 */
	public String toLatex() {
		String result = "{{}^{";
		result += massNumber;
		result += "}_{";
		result += element.getAtomicNumber();
		result += "}";
		result += element.toLatexSymbol();
		result += "}";
		return result;
	}

	public Element getElement() {
		return element;
	}

	public int getMassNumber() {
		return massNumber;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == null)
			return false;

		if (!(obj instanceof Nuclide))
			return false;

		if (obj == this)
			return true;

		final var other = (Nuclide) obj;
		return element.equals(other.element) && massNumber == other.massNumber;
	}

	@Override
	public int hashCode() {
		final var prime = 31;
		var result = 1;
		result = prime * result + element.hashCode();
		result = prime * result + massNumber;
		return result;
	}
}
