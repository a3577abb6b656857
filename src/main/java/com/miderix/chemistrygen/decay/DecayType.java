/*
 * Decay kinds, one returned by each Decay subclass's getType.
 */
package com.miderix.chemistrygen.decay;

public enum DecayType {
	ALPHA_DECAY, BETA_MINUS_DECAY;
}
