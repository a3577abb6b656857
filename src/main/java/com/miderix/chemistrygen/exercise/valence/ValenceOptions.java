/*
 * An immutable choice of which valence pairs the generator may return: coprime pairs, pairs with a
 * common factor, or both.
 */
package com.miderix.chemistrygen.exercise.valence;

import static com.google.common.base.Preconditions.checkArgument;

import com.miderix.exercisegen.model.Selection;

public class ValenceOptions implements Selection {
	private final boolean allowCoprime;
	private final boolean allowCommonFactor;
	
	public ValenceOptions(boolean allowCoprime, boolean allowCommonFactor) {
		// Rejecting both-false matters because no pair could then pass ValenceExerciseGenerator's
		// filter.
		checkArgument(allowCoprime || allowCommonFactor);
		this.allowCoprime = allowCoprime;
		this.allowCommonFactor = allowCommonFactor;
	}

	public boolean getAllowCoprime() {
		return allowCoprime;
	}
	
	public boolean getAllowCommonFactor() {
		return allowCommonFactor;
	}
}
