/*
 * Holds one valence problem, whether it was generated or entered in the form, and nothing here
 * rejects a pair of equal elements. The renderer, form and generator read it through the getters.
 * buildComposition delegates to CompositionBuilder, and hasCommonFactor drives both the
 * generator's filtering and whether a reduction step exists.
 */
package com.miderix.chemistrygen.exercise.valence;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.model.Translatable;

import app.util.IntMath;

/**
 * Immutable pair of elements with their positive valences. Nothing here
 * rejects two equal elements.
 */
public class ValenceExerciseData implements Translatable {
	private final Element firstElement;
	private final int firstValence;
	private final Element secondElement;
	private final int secondValence;
	
	public ValenceExerciseData(Element firstElement, int firstValence,
			Element secondElement, int secondValence) {
		checkNotNull(firstElement);
		checkNotNull(secondElement);
		checkArgument(firstValence > 0);
		checkArgument(secondValence > 0);

		this.firstElement = firstElement;
		this.firstValence = firstValence;
		this.secondElement = secondElement;
		this.secondValence = secondValence;
	}

	/**
	 * Both text getters return null; ValenceTextRenderer formats this problem from the getters
	 * instead.
	 */
	@Override
	public String getTextId() {
		return null;
	}
	
	@Override
	public String getText() {
		return null;
	}
	
	public Element getFirstElement() {
		return firstElement;
	}
	
	public int getFirstValence() {
		return firstValence;
	}
	
	/**
	 * Builds a new Compound on each call, already reduced by the gcd, so valences 3 and 2 give
	 * counts of 2 and 3.
	 */
	public Compound buildComposition() {
		CompositionBuilder cb = new CompositionBuilder();
		cb.setFirstElement(firstElement);
		cb.setFirstValence(firstValence);
		cb.setSecondElement(secondElement);
		cb.setSecondValence(secondValence);
		return cb.build();
	}

	public Element getSecondElement() {
		return secondElement;
	}

	public int getSecondValence() {
		return secondValence;
	}
	
	/**
	 * This is true when the valences share a factor above 1, as 4 and 2 do, and false for 3 and 2.
	 */
	public boolean hasCommonFactor() {
		return IntMath.gcd(getFirstValence(), getSecondValence()) != 1;
	}
}
