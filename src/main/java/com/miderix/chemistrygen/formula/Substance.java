package com.miderix.chemistrygen.formula;

import com.miderix.chemistrygen.compound.Element;

import java.util.List;

/**
 * Shared view of elements and compounds, with integer counts and masses.
 */
public interface Substance {
	public List<Element> getElements();

	/** Number of atoms in one formula unit (H2O gives 3). */
	public int getAtomCount();

	public String getFormulaText();

	/** Number of atoms of the element in one formula unit. */
	public int getAtomCountOf(Element element);

	/** Molar mass in u, from element masses rounded to integers (H2O gives 18). */
	public int getMolarMass();
}
