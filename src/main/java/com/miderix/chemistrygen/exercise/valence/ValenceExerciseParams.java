/*
 * The form model for the valence exercise holds four input fields that persist for the life of the
 * object. setProblem copies a ValenceExerciseData into the fields, and getProblem reads the
 * current values back into a new ValenceExerciseData. That constructor throws on a null element or
 * a non-positive valence, so invalid field values surface when getProblem is called.
 */
package com.miderix.chemistrygen.exercise.valence;

import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.core.input.ElementInput;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.inputs.IntegerInput;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;

import java.util.ArrayList;
import java.util.List;

public class ValenceExerciseParams implements Exercise {
	/**
	 * Each field is created once with its own string id and shared by getElements, getProblem and
	 * setProblem.
	 */
	private final ElementInput firstElementParam = new ElementInput("input_molecular_formula_from_valences_first_element");
	private final IntegerInput firstValenceParam = new IntegerInput("input_molecular_formula_from_valences_first_element_valence");
	private final ElementInput secondElementParam = new ElementInput("input_molecular_formula_from_valences_second_element");
	private final IntegerInput secondValenceParam = new IntegerInput("input_molecular_formula_from_valences_second_element_valence");

	@Override
	public Translatable getProblem() {
		Element firstElement = firstElementParam.getValue();
		int firstValence = firstValenceParam.getValue();
		Element secondElement = secondElementParam.getValue();
		int secondValence = secondValenceParam.getValue();
		// This step does not reject equal elements, but FormulaLatexBuilder later does.
		return new ValenceExerciseData(firstElement, firstValence, secondElement, secondValence);
	}
	
	@Override
	public List<ExerciseInputElement<?>> getElements() {
		// The list order gives the form order and matches the pairing in setProblem.
		List<ExerciseInputElement<?>> list = new ArrayList<>();
		list.add(firstElementParam);
		list.add(firstValenceParam);
		list.add(secondElementParam);
		list.add(secondValenceParam);
		return list;
	}

	@Override
	public void setProblem(Translatable exercise) {
		checkNotNull(exercise);
		// The cast means any Translatable other than ValenceExerciseData fails with a
		// ClassCastException.
		ValenceExerciseData valence = (ValenceExerciseData) exercise;
		firstElementParam.setValue(valence.getFirstElement());
		firstValenceParam.setValue(valence.getFirstValence());
		secondElementParam.setValue(valence.getSecondElement());
		secondValenceParam.setValue(valence.getSecondValence());
	}

}
