package com.miderix.chemistrygen.avogadros_law;

import com.miderix.exercisegen.model.Localizable;

/**
 * What aspect of Avogadro's Law needs to be calculated?
 */
public enum AvogadrosLawVariant implements Localizable {
	CALCULATE_VOLUME,
	CALCULATE_NUMBER_OF_MOLES;

	@Override
	public String getResourceKey() {
		// The key is the prefix plus the lower-cased constant name; renaming a constant changes
		// its key.
		return "variant_avogadros_law_" + name().toLowerCase();
	}

}
