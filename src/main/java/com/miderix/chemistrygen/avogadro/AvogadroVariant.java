package com.miderix.chemistrygen.avogadro;

import com.miderix.exercisegen.model.Localizable;

import java.util.Locale;

/**
 * What aspect of Avogadro's Constant needs to be calculated?
 */
public enum AvogadroVariant implements Localizable {
	CALCULATE_NUMBER_OF_PARTICLES,
	CALCULATE_NUMBER_OF_MOLES;

	@Override
	public String getResourceKey() {
		// The key is the prefix plus the lower-cased constant name, e.g.
		// variant_avogadro_constant_calculate_number_of_moles; renaming a constant changes its
		// key.
		return "variant_avogadro_constant_" + name().toLowerCase(Locale.ROOT);
	}

}
