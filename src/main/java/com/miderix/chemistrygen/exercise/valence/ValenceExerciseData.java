package com.miderix.chemistrygen.exercise.valence;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.model.Translatable;

import app.util.IntMath;

/**
 * Immutable pair of elements with their positive counts, which are shown as valences. Nothing here
 * rejects two equal elements.
 */
public class ValenceExerciseData implements Translatable {
	private final Element firstIsotope;
	private final int firstCount;
	private final Element secondIsotope;
	private final int secondCount;
	
	public ValenceExerciseData(Element firstIsotope, int firstCount,
			Element secondIsotope, int secondCount) {
		checkNotNull(firstIsotope);
		checkNotNull(secondIsotope);
		checkArgument(firstCount > 0);
		checkArgument(secondCount > 0);

		this.firstIsotope = firstIsotope;
		this.firstCount = firstCount;
		this.secondIsotope = secondIsotope;
		this.secondCount = secondCount;
	}

	/**
	 * No text id or fixed text is attached. ValenceTextRenderer builds all output from the fields.
	 */
	@Override
	public String getTextId() {
		return null;
	}
	
	@Override
	public String getText() {
		return null;
	}
	
	public Element getFirstIsotope() {
		return firstIsotope;
	}
	
	public int getFirstCount() {
		return firstCount;
	}
	
	/**
	 * Builds a fresh reduced formula on every call.
	 */
	public Compound buildComposition() {
		CompositionBuilder cb = new CompositionBuilder();
		cb.setFirstIsotope(firstIsotope);
		cb.setFirstAmount(firstCount);
		cb.setSecondIsotope(secondIsotope);
		cb.setSecondAmount(secondCount);
		return cb.build();
	}

	public Element getSecondIsotope() {
		return secondIsotope;
	}

	public int getSecondCount() {
		return secondCount;
	}
	
	/**
	 * True when the counts share a factor above 1, meaning the crossed subscripts still need
	 * reducing. Example: 4 and 2 share 2.
	 */
	public boolean hasCommonFactor() {
		return IntMath.gcd(getFirstCount(), getSecondCount()) != 1;
	}
}
