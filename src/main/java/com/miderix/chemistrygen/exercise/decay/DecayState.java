/*
 * Pairs a decay with the variant asked about and maps them to text keys: getTextId yields a key
 * only for the type variant, while getText yields "determine_type" for it and "alpha" or "beta"
 * for the others. Both fields are checked against null at construction and never change.
 */
package com.miderix.chemistrygen.exercise.decay;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.decay.Decay;
import com.miderix.chemistrygen.decay.DecayType;
import com.miderix.exercisegen.model.Translatable;

public class DecayState implements Translatable {
	private final Decay decay;
	private final DecayVariant variant;

	public DecayState(final Decay decay, final DecayVariant variant) {
		Preconditions.checkNotNull(decay);
		this.decay = decay;
		Preconditions.checkNotNull(variant);
		this.variant = variant;
	}

	@Override
	public String getTextId() {
		// Only the type variant has a text id, so every other variant returns null.
		if (variant.equals(DecayVariant.DETERMINE_TYPE_OF_DECAY)) {
			if (decay.getType().equals(DecayType.ALPHA_DECAY)) {
				return "alpha";
			}
			return "beta";
		}
		return null;
	}

	@Override
	public String getText() {
		if (variant.equals(DecayVariant.DETERMINE_TYPE_OF_DECAY)) {
			return "determine_type";
		}
		if (decay.getType().equals(DecayType.ALPHA_DECAY)) {
			return "alpha";
		}
		return "beta";

	}

	public Decay getDecay() {
		return decay;
	}

	public DecayVariant getVariant() {
		return variant;
	}
}
