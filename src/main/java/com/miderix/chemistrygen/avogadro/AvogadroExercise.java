/*
 * Holds the editable inputs of an Avogadro's constant exercise: a variant choice, a moles
 * expression and a particles value. getProblem reads the variant and builds the matching answer
 * from the one input that variant uses. getElements lists the choice followed by that same input,
 * and setProblem writes an answer back into all three inputs. All three of these methods go
 * through variantInput, so it must hold a variant before getProblem or getElements runs.
 */
package com.miderix.chemistrygen.avogadro;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Constants;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.inputs.ChoiceElement;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.inputs.ExpressionInput;
import com.miderix.exercisegen.inputs.TypedInput;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.decimal.ScientificNotation;

import java.util.ArrayList;
import java.util.List;

public class AvogadroExercise implements Exercise {
	
	private final ChoiceElement variantInput =
			new ChoiceElement(
					"input_avogadro_constant_variant",
					AvogadroVariant.values());
	
	private final ExpressionInput molesInput =
			new ExpressionInput("input_avogadro_constant_number_of_moles");
	
	private final TypedInput particlesInput =
			new TypedInput("input_avogadro_constant_number_of_particles");

	@Override
	public Translatable getProblem() {
		// The cast relies on the choice holding one of the AvogadroVariant values it was built
		// with.
		AvogadroVariant variant = (AvogadroVariant) variantInput.getValue();
		
		switch (variant) {
		case CALCULATE_NUMBER_OF_PARTICLES:
			DecimalNumber moles = molesInput.getValue();
			return new CalculateParticlesAnswer(moles);
			
		// CALCULATE_NUMBER_OF_MOLES lands here; the particles value feeds CalculateMolesAnswer,
		// which rejects a zero mantissa or a value with fraction digits.
		default:
			ScientificNotation particles = particlesInput.getValue();
			return new CalculateMolesAnswer(particles);
		}
	}

	@Override
	public List<ExerciseInputElement<?>> getElements() {
		List<ExerciseInputElement<?>> list = new ArrayList<>();
		
		list.add(variantInput);
		
		ExerciseInputElement<?> input;
		
		// The variant is read again on each call, so the returned list follows the variant
		// currently selected.
		AvogadroVariant variant = (AvogadroVariant) variantInput.getValue();
		
		switch (variant) {
		case CALCULATE_NUMBER_OF_PARTICLES:
			input = molesInput;
			break;
			
		case CALCULATE_NUMBER_OF_MOLES:
			input = particlesInput;
			break;
			
		default:
			return list;
		}
		
		list.add(input);
		
		return list;
	}

	@Override
	public void setProblem(Translatable problem) {
		Preconditions.checkNotNull(problem);
		
		AvogadroAnswer answer = (AvogadroAnswer) problem;
		
		variantInput.setValue(answer.getVariant());
		// For a particles answer, getMoles returns the value getProblem read from molesInput, so
		// the round trip restores it.
		molesInput.setValue(answer.getMoles());
		
		ScientificNotation avogadroConstant = Constants.avogadroConstant;
		
		// Both inputs are filled whatever the variant, so the hidden one keeps a consistent
		// derived value: getMoles times the constant's mantissa, at the constant's exponent.
		ScientificNotation particles =
				new ScientificNotation(
						answer.getMoles().multiply(avogadroConstant.getMantissa()),
						avogadroConstant.getExponent())
				.normalize();
		
		particlesInput.setValue(particles);
	}

}
