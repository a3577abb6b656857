/*
 * Half-life exercise whose unknown is the initial mass. It stores half-life, final mass and time,
 * counts half-lives as time divided by half-life, and doubles the final mass once for each of
 * them.
 */
package com.miderix.chemistrygen.halflife;

import static app.util.IntMath.power;
import static com.google.common.base.Preconditions.checkArgument;

import com.miderix.exercisegen.decimal.DecimalNumber;

public class InitialMassExercise extends BaseHalfLifeExercise {

	private final int halfLife;
	
	private final int finalMass;
	
	private final int time;
	
	public InitialMassExercise(int halfLife,
			int finalMass,
			int time) {
		
		checkArgument(halfLife > 0);
		checkArgument(finalMass > 0);
		checkArgument(time > 0);
		// Requires the time to be an exact multiple of the half-life, so that time 20 with
		// half-life 5 gives a count of 4 with no remainder.
		checkArgument(time % halfLife == 0);
		
		this.halfLife = halfLife;
		this.finalMass = finalMass;
		this.time = time;
		
	}

	@Override
	public String getText() {
		return "calculate_initial_mass";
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
		// Final mass 7 after 4 half-lives gives 7 * 16 = 112; because doubling stays in whole
		// numbers, the result is always an integer.
		return DecimalNumber.fromInt(finalMass * power(2, getHalfLifeCount()));
	}

	@Override
	public int getHalfLifeCount() {
		return time / halfLife;
	}

	@Override
	public DecimalNumber getTime() {
		return DecimalNumber.fromInt(time);
	}

	@Override
	public HalfLifeVariant getVariant() {
		return HalfLifeVariant.CALCULATE_INITIAL_MASS;
	}

}
