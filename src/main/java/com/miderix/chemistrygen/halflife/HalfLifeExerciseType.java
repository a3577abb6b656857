/*
 * Form-backed definition of the half-life exercise, holding a variant choice and four integer
 * inputs. getElements shows only the three inputs the chosen variant uses, and getProblem builds
 * the matching exercise from them. setProblem loads an existing exercise back into all inputs.
 * Both getElements and getProblem read the current variant, so changing it changes which inputs
 * are shown and which are read.
 */
package com.miderix.chemistrygen.halflife;

import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.inputs.ChoiceElement;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.inputs.IntegerInput;
import java.util.ArrayList;
import java.util.List;

public class HalfLifeExerciseType implements Exercise {

	/**
	 * Offers every enum constant; its current value drives the switch in both getProblem and
	 * getElements.
	 */
	private final ChoiceElement variant = new ChoiceElement("input_half_life_variant", HalfLifeVariant.values());
		
	private final IntegerInput halfLife = new IntegerInput("input_half_life_half_life");
	
	private final IntegerInput initialMass = new IntegerInput("input_half_life_initial_mass");

	private final IntegerInput finalMass = new IntegerInput("input_half_life_final_mass");

	private final IntegerInput time = new IntegerInput("input_half_life_time");

	@Override
	public Translatable getProblem() {
		
		final HalfLifeVariant variantValue = (HalfLifeVariant) variant.getValue();
		
		// The input values go straight to the exercise constructors, which throw
		// IllegalArgumentException when a rule fails, such as a time that is not a multiple of the
		// half-life. If the choice holds no variant, switching on null throws
		// NullPointerException.
		switch (variantValue) {
		case CALCULATE_HALF_LIFE:
			return new HalfLifeExercise(initialMass.getValue(),
					finalMass.getValue(),
					time.getValue());
		case CALCULATE_FINAL_MASS:
			return new FinalMassExercise(halfLife.getValue(),
					initialMass.getValue(),
					time.getValue());
		case CALCULATE_INITIAL_MASS:
			return new InitialMassExercise(halfLife.getValue(),
					finalMass.getValue(),
					time.getValue());
		// Handles CALCULATE_TIME, the one constant without a case here.
		default:
			return new TimeExercise(halfLife.getValue(),
					initialMass.getValue(),
					finalMass.getValue());
		}
		
	}

	@Override
	public List<ExerciseInputElement<?>> getElements() {
		final List<ExerciseInputElement<?>> result = new ArrayList<ExerciseInputElement<?>>();
		
		result.add(variant);
		
		// For each variant, the inputs are added in the same order as that variant's constructor
		// arguments in getProblem, after the variant choice itself.
		switch ((HalfLifeVariant) variant.getValue()) {
		case CALCULATE_HALF_LIFE:
			result.add(initialMass);			
			result.add(finalMass);			
			result.add(time);			
			break;
		case CALCULATE_FINAL_MASS:
			result.add(halfLife);
			result.add(initialMass);
			result.add(time);
			break;
		case CALCULATE_INITIAL_MASS:
			result.add(halfLife);			
			result.add(finalMass);			
			result.add(time);
			break;
		// No default branch is used, so a variant without a case would show only the variant
		// choice.
		case CALCULATE_TIME:
			result.add(halfLife);
			result.add(initialMass);			
			result.add(finalMass);
		}
		
		return result;
	}

	@Override
	public void setProblem(Translatable exercise) {
		checkNotNull(exercise);
		
		// Any exercise that is not a BaseHalfLifeExercise makes this cast throw
		// ClassCastException.
		final BaseHalfLifeExercise halfLifeExercise = (BaseHalfLifeExercise) exercise;
		
		variant.setValue(halfLifeExercise.getVariant());
		// All four inputs are filled, including the value the exercise derived. Derived values
		// that can be fractional, such as a half-life of 10 / 3, pass through wholeValue before
		// being stored in an integer input.
		halfLife.setValue(halfLifeExercise.getHalfLife().wholeValue());
		initialMass.setValue(halfLifeExercise.getInitialMass().wholeValue());
		finalMass.setValue(halfLifeExercise.getFinalMass().wholeValue());
		time.setValue(halfLifeExercise.getTime().wholeValue());
	}

}
