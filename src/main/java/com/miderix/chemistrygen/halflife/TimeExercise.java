/*
 * Half-life exercise whose unknown is the elapsed time. It stores half-life, initial mass and
 * final mass, derives the number of halvings from the mass ratio, and multiplies that count by the
 * half-life.
 */
package com.miderix.chemistrygen.halflife;

import static app.util.IntMath.isPowerOfTwo;
import static com.google.common.base.Preconditions.checkArgument;

import com.miderix.exercisegen.decimal.DecimalNumber;

public class TimeExercise extends BaseHalfLifeExercise {

	private final int halfLife;
	
	private final int initialMass;
	
	private final int finalMass;
	
	public TimeExercise(int halfLife,
			int initialMass,
			int finalMass) {
		
		checkArgument(halfLife > 0);
		checkArgument(initialMass > 0);
		checkArgument(finalMass > 0);
		checkArgument(initialMass > finalMass);
		checkArgument(initialMass % finalMass == 0);
		// The ratio must be a power of two greater than 1: masses 96 and 12 (ratio 8) are
		// accepted, while 96 and 32 (ratio 3) are rejected.
		checkArgument(isPowerOfTwo(initialMass / finalMass));
		
		this.halfLife = halfLife;
		this.initialMass = initialMass;
		this.finalMass = finalMass;
		
	}

	@Override
	public String getText() {
		return "calculate_time";
	}

	@Override
	public DecimalNumber getFinalMass() {
		return DecimalNumber.fromInt(finalMass);
	}

	@Override
	public DecimalNumber getHalfLife() {
		return DecimalNumber.fromInt(halfLife);
	}

	@Override
	public DecimalNumber getInitialMass() {
		return DecimalNumber.fromInt(initialMass);
	}

	@Override
	public int getHalfLifeCount() {
		// Computes the base-2 logarithm via natural logarithms, so a ratio of 8 gives 3. The cast
		// drops any fraction, and the constructor checks keep the ratio a power of two.
		return (int) (Math.log((double) initialMass / finalMass) / Math.log(2));
	}

	@Override
	public DecimalNumber getTime() {
		// Half-life 6 with a ratio of 8 gives 6 * 3 = 18.
		return DecimalNumber.fromInt(halfLife * getHalfLifeCount());
	}

	@Override
	public HalfLifeVariant getVariant() {
		return HalfLifeVariant.CALCULATE_TIME;
	}

}
