/*
 * The four kinds of half-life exercise, one for each unknown quantity, each mapped to a lowercase
 * resource key.
 */
package com.miderix.chemistrygen.halflife;

import com.miderix.exercisegen.model.Localizable;
import java.util.Locale;

public enum HalfLifeVariant implements Localizable {
	
	CALCULATE_HALF_LIFE,
	CALCULATE_FINAL_MASS,
	CALCULATE_INITIAL_MASS,
	CALCULATE_TIME;
	
	@Override
	public String getResourceKey() {
		// For example, CALCULATE_TIME yields "variant_half_life_calculate_time".
		return "variant_half_life_" + name().toLowerCase(Locale.ROOT);
	}
	
}
