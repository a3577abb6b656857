/*
 * Builds a random exercise for the variant picked from the selection. It draws a half-life, a
 * halving count and a final mass, and derives time and initial mass from them so all four values
 * agree. It then passes the three values the chosen variant needs to that variant's constructor.
 */
package com.miderix.chemistrygen.halflife;

import static app.util.IntMath.power;
import static com.google.common.base.Preconditions.checkNotNull;

import app.util.RandomUtils;
import com.miderix.exercisegen.model.ElementSelection;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;

public class HalfLifeExerciseGenerator implements LabelResolver {

	@Override
	public Translatable resolve(Selection selection) {
		checkNotNull(selection);
		
		// The selection must be an ElementSelection whose element picks a HalfLifeVariant; any
		// other type makes these casts throw ClassCastException.
		final HalfLifeVariant variant = (HalfLifeVariant) ((ElementSelection) selection).getElement().pick();
		
		final int halfLife = RandomUtils.randomInt(1, 100);		
		final int halfLifeCount = RandomUtils.randomInt(1, 8);
		final int finalMass = RandomUtils.randomInt(1, 100);
		
		// Derive time and initial mass so that all values stay consistent whole numbers
		final int time = halfLife * halfLifeCount;
		// For example, halfLifeCount 3 and finalMass 7 give initialMass 56. The ratio is then a
		// power of two, as HalfLifeExercise and TimeExercise require, and time is a multiple of
		// halfLife, as the other two variants require.
		final int initialMass = power(2, halfLifeCount) * finalMass;
		
		switch (variant) {
		case CALCULATE_HALF_LIFE:
			return new HalfLifeExercise(
					initialMass,
					finalMass,
					time);
		case CALCULATE_FINAL_MASS:
			return new FinalMassExercise(
					halfLife,
					initialMass,
					time);
		case CALCULATE_INITIAL_MASS:
			return new InitialMassExercise(
					halfLife,
					finalMass,
					time);
		// Reached for CALCULATE_TIME, the only constant without its own case.
		default:
			return new TimeExercise(
					halfLife,
					initialMass,
					finalMass);
		}
		
	}

}
