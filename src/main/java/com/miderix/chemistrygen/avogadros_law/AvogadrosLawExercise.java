/*
 * Holds the editable inputs of an Avogadro's law exercise: a variant choice and two expression
 * inputs, one for moles and one for volume. getProblem and getElements both read the chosen
 * variant. getProblem builds the answer from the single input that variant needs, and getElements
 * lists that input after the choice.
 */
package com.miderix.chemistrygen.avogadros_law;

import com.google.common.base.Preconditions;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.inputs.ChoiceElement;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.inputs.ExpressionInput;

import java.util.ArrayList;
import java.util.List;

public class AvogadrosLawExercise implements Exercise {
	
	private final ChoiceElement variantInput =
			new ChoiceElement(
					"input_avogadros_law_variant",
					AvogadrosLawVariant.values());
	
	private final ExpressionInput molesInput =
			new ExpressionInput("input_avogadros_law_number_of_moles");
	
	private final ExpressionInput volumeInput =
			new ExpressionInput("input_avogadros_law_volume");

	@Override
	public Translatable getProblem() {
		AvogadrosLawVariant variant = (AvogadrosLawVariant) variantInput.getValue();
		
		switch (variant) {
		case CALCULATE_VOLUME:
			// CALCULATE_VOLUME starts from the moles input; the other variant starts from the
			// volume input.
			return new CalculateVolumeAnswer(molesInput.getValue());
			
		default:
			return new CalculateMolesFromVolumeAnswer(volumeInput.getValue());
		}
	}

	@Override
	public List<ExerciseInputElement<?>> getElements() {
		List<ExerciseInputElement<?>> list = new ArrayList<>();
		
		list.add(variantInput);
		
		ExerciseInputElement<?> input;
		
		AvogadrosLawVariant variant = (AvogadrosLawVariant) variantInput.getValue();
		
		switch (variant) {
		case CALCULATE_VOLUME:
			input = molesInput;
			break;
			
		case CALCULATE_NUMBER_OF_MOLES:
			input = volumeInput;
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
		
		AvogadrosLawAnswer answer = (AvogadrosLawAnswer) problem;
		
		// Both value inputs are filled whatever the variant, so switching the choice afterwards
		// shows a value matching the answer.
		variantInput.setValue(answer.getVariant());
		molesInput.setValue(answer.getMoles());
		volumeInput.setValue(answer.getVolume());
	}

}
