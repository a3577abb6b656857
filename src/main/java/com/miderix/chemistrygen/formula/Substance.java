package com.miderix.chemistrygen.formula;

import com.miderix.chemistrygen.compound.Element;

import java.util.List;

/**
 * Shared view of elements and compounds, with integer counts and masses.
 */
public interface Substance {
	public List<Element> getElements();

	public int getMolarMass();

	public String getFormulaText();

	public int getMassOf(Element element);

	public int getAtomCount();
}
