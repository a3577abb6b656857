/*
 * A mutable builder that turns two elements and their positive valences into a two-term Compound
 * by crossing the valences. Each setter rejects null or non-positive input at once and returns the
 * builder for chaining. All four setters must be called before build, whose state checks throw
 * otherwise. The terms keep the first element first.
 */
package com.miderix.chemistrygen.exercise.valence;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.formula.FormulaTerm;

import app.util.IntMath;

import java.util.ArrayList;
import java.util.List;

class CompositionBuilder {
	private Element firstElement;
	private int firstValence;
	private Element secondElement;
	private int secondValence;

	public CompositionBuilder() {
		
	}
	
	public Compound build() {
		checkState(firstElement != null);
		checkState(firstValence > 0);
		checkState(secondElement != null);
		checkState(secondValence > 0);
		// Cross the valences and reduce them by their greatest common divisor
		int gcd = IntMath.gcd(firstValence, secondValence);
		List<FormulaTerm> terms = new ArrayList<>();
		terms.add(new FormulaTerm(firstElement, secondValence / gcd));
		terms.add(new FormulaTerm(secondElement, firstValence / gcd));
		return new Compound(terms);
	}

	public CompositionBuilder setFirstElement(Element firstElement) {
		checkNotNull(firstElement);
		this.firstElement = firstElement;
		return this;
	}

	public CompositionBuilder setFirstValence(int firstValence) {
		checkArgument(firstValence > 0);
		this.firstValence = firstValence;
		return this;
	}

	public CompositionBuilder setSecondElement(Element secondElement) {
		checkNotNull(secondElement);
		this.secondElement = secondElement;
		return this;
	}

	public CompositionBuilder setSecondValence(int secondValence) {
		checkArgument(secondValence > 0);
		this.secondValence = secondValence;
		return this;
	}
}
