/*
 * One substance with a positive count inside a formula. It renders itself as LaTeX, bracketing
 * compound substances when the count is above one, and scales the substance's molar mass by the
 * count.
 */
package com.miderix.chemistrygen.formula;

import static com.miderix.exercisegen.latex.LatexFormat.parenthesize;

import com.google.common.base.Preconditions;

public class FormulaTerm {
	private final Substance substance;

	private final int count;

	public FormulaTerm(final Substance substance, final int count) {
		Preconditions.checkArgument(count > 0);
		Preconditions.checkNotNull(substance);
		this.substance = substance;
		this.count = count;
	}

	/**
	 * A count of 1 adds no subscript. A count of 2 appends "_{2}", and for a Compound the formula
	 * text first goes through parenthesize so that the subscript covers the whole group.
	 */
	public String toLatex() {
		String result = substance.getFormulaText();
		if (count > 1) {
			if (substance instanceof Compound) {
				result = parenthesize(result);
			}
			result += "_{";
			result += count;
			result += "}";
		}
		return result;
	}

	public Substance getSubstance() {
		return substance;
	}

	/**
	 * Returns the mass in u represented by this FormulaTerm (see Substance.getMolarMass).
	 *
	 * @return Mass represented by this FormulaTerm.
	 */
	public int getMolarMass() {
		// Count 2 of a substance of mass 17 gives 34.
		return count * substance.getMolarMass();
	}

	public int getCount() {
		return count;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == null)
			return false;

		if (!(obj instanceof FormulaTerm))
			return false;

		if (obj == this)
			return true;

		final var other = (FormulaTerm) obj;
		// Terms are equal only when substance and count both match, so H with count 2 and H with
		// count 1 differ.
		return substance.equals(other.getSubstance()) && count == other.getCount();
	}

	@Override
	public int hashCode() {
		final var prime = 31;
		var result = 1;
		result = prime * result + substance.hashCode();
		result += prime * result + count;
		return result;
	}
}
