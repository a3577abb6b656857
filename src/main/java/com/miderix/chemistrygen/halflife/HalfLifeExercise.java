/*
 * Half-life exercise whose unknown is the half-life itself. It stores initial mass, final mass and
 * time, recovers the number of halvings from the mass ratio, and divides the time by that count.
 */
package com.miderix.chemistrygen.halflife;

import static app.util.IntMath.isPowerOfTwo;
import static com.google.common.base.Preconditions.checkArgument;

import com.miderix.exercisegen.decimal.DecimalNumber;

public class HalfLifeExercise extends BaseHalfLifeExercise {

	private final int initialMass;
	
	private final int finalMass;
	
	private final int time;
	
	public HalfLifeExercise(int initialMass,
			int finalMass,
			int time) {
		
		checkArgument(initialMass > 0);
		checkArgument(finalMass > 0);
		checkArgument(time > 0);
		// These checks make the mass ratio an exact power of two greater than 1. The logarithm in
		// getHalfLifeCount is then a whole number of at least 1, so getHalfLife never divides by
		// zero.
		checkArgument(initialMass > finalMass);
		checkArgument(initialMass % finalMass == 0);
		checkArgument(isPowerOfTwo(initialMass / finalMass));
		
		this.initialMass = initialMass;
		this.finalMass = finalMass;
		this.time = time;
		
	}

	@Override
	public String getText() {
		return "calculate_half_life";
	}

	@Override
	public DecimalNumber getFinalMass() {
		return DecimalNumber.fromInt(finalMass);
	}

	@Override
	public DecimalNumber getHalfLife() {
		// Spreads the time over the halvings; for example, time 30 with masses 80 and 10 (ratio 8,
		// three halvings) gives a half-life of 10.
		return getTime().divide(DecimalNumber.fromInt(getHalfLifeCount()), 2);
	}

	@Override
	public DecimalNumber getInitialMass() {
		return DecimalNumber.fromInt(initialMass);
	}

	@Override
	public int getHalfLifeCount() {
		// Computes the base-2 logarithm from natural logarithms: a ratio of 8 gives 3. The int
		// cast drops any fraction, and the constructor checks keep the ratio a power of two.
		return (int) (Math.log((double) initialMass / finalMass) / Math.log(2));
	}

	@Override
	public DecimalNumber getTime() {
		return DecimalNumber.fromInt(time);
	}

	@Override
	public HalfLifeVariant getVariant() {
		return HalfLifeVariant.CALCULATE_HALF_LIFE;
	}

}
