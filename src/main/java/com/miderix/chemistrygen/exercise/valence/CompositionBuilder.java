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

/**
 * Builds a two-element compound by crossing valences: each element's subscript is the other
 * element's valence.
 */
class CompositionBuilder {
	private Element firstIsotope;
	private int firstAmount;
	private Element secondIsotope;
	private int secondAmount;

	public CompositionBuilder() {
		
	}
	
	/**
	 * All four fields must be set first, or checkState throws. The setters reject values below 1,
	 * so the gcd is never zero. Example: valences 4 and 2, gcd 2, give subscripts 2/2 = 1 and 4/2
	 * = 2.
	 */
	public Compound build() {
		checkState(firstIsotope != null);
		checkState(firstAmount > 0);
		checkState(secondIsotope != null);
		checkState(secondAmount > 0);
		// Cross the valences and reduce them by their greatest common divisor
		int gcd = IntMath.gcd(firstAmount, secondAmount);
		List<FormulaTerm> terms = new ArrayList<>();
		terms.add(new FormulaTerm(firstIsotope, secondAmount / gcd));
		terms.add(new FormulaTerm(secondIsotope, firstAmount / gcd));
		return new Compound(terms);
	}

	public CompositionBuilder setFirstIsotope(Element firstIsotope) {
		checkNotNull(firstIsotope);
		this.firstIsotope = firstIsotope;
		return this;
	}

	public CompositionBuilder setFirstAmount(int firstAmount) {
		checkArgument(firstAmount > 0);
		this.firstAmount = firstAmount;
		return this;
	}

	public CompositionBuilder setSecondIsotope(Element secondIsotope) {
		checkNotNull(secondIsotope);
		this.secondIsotope = secondIsotope;
		return this;
	}

	public CompositionBuilder setSecondAmount(int secondAmount) {
		checkArgument(secondAmount > 0);
		this.secondAmount = secondAmount;
		return this;
	}
}
