/*
 * Half-life exercise whose unknown is the final mass. It stores half-life, initial mass and time,
 * counts the elapsed half-lives as time divided by half-life, and halves the initial mass once for
 * each of them.
 */
package com.miderix.chemistrygen.halflife;

import static app.util.IntMath.power;
import static com.google.common.base.Preconditions.checkArgument;

import com.miderix.exercisegen.decimal.DecimalNumber;

public class FinalMassExercise extends BaseHalfLifeExercise {

	private final int halfLife;
	
	private final int initialMass;
	
	private final int time;
	
	public FinalMassExercise(int halfLife,
			int initialMass,
			int time) {
		
		checkArgument(halfLife > 0);
		checkArgument(initialMass > 0);
		checkArgument(time > 0);
		// The time must be a whole multiple of the half-life so that getHalfLifeCount divides
		// exactly; for example, half-life 5 and time 15 give 3 half-lives, while time 12 is
		// rejected.
		checkArgument(time % halfLife == 0);
		
		this.halfLife = halfLife;
		this.initialMass = initialMass;
		this.time = time;
		
	}

	@Override
	public String getText() {
		return "calculate_final_mass";
	}

	@Override
	public DecimalNumber getFinalMass() {
		// Divides by 2 to the power of the count, so initial mass 80 over 3 half-lives gives 80 /
		// 8 = 10. The result can be fractional (5 over 2 half-lives gives 5 / 4), so it stays a
		// DecimalNumber.
		return getInitialMass().divide(DecimalNumber.fromInt(power(2, getHalfLifeCount())), 2);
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
		return time / halfLife;
	}

	@Override
	public DecimalNumber getTime() {
		return DecimalNumber.fromInt(time);
	}

	@Override
	public HalfLifeVariant getVariant() {
		return HalfLifeVariant.CALCULATE_FINAL_MASS;
	}

}
