/*
 * Lists the three unknowns a decay exercise can ask for, each keyed as
 * "variant_alpha_and_beta_decay_" plus its lowercase name.
 */
package com.miderix.chemistrygen.exercise.decay;

import com.miderix.exercisegen.model.Localizable;

import java.util.Locale;

public enum DecayVariant implements Localizable {
	DETERMINE_PRODUCT, DETERMINE_INITIAL_ISOTOPE, DETERMINE_TYPE_OF_DECAY;

	@Override
	public String getResourceKey(){
		// Locale.ROOT keeps the lowercase key the same under every default locale.
		return "variant_alpha_and_beta_decay_" + name().toLowerCase(Locale.ROOT);
	}
}
