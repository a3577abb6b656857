/*
 * Registers the formula-from-valences exercise by supplying its id, the ValenceOptions presets,
 * and this package's input form, generator and renderer. Each preset chooses whether generated
 * pairs may be coprime, may share a common factor, or both. The tutorial parts walk through one
 * pair with a common factor, Pb with valence IV and O with valence II, in the same three steps
 * FormulaLatexBuilder prints.
 */
package com.miderix.chemistrygen.exercise.valence;

import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class MolecularFormulaValenceDefinition implements ExerciseDefinition {
	@Override
	public ValenceOptions getEasySelection() {
		// The easy preset allows only coprime pairs, which need no reduction line. Medium and hard
		// both allow only pairs with a common factor.
		return new ValenceOptions(true, false);
	}

	@Override
	public ValenceOptions getHardSelection() {
		return new ValenceOptions(false, true);
	}

	@Override
	public ValenceOptions getMediumSelection() {
		return new ValenceOptions(false, true);
	}

	@Override
	public ValenceOptions getUnspecifiedSelection() {
		// The unspecified preset allows both kinds of pair.
		return new ValenceOptions(true, true);
	}

	@Override
	public String getId() {
		return "molecular_formula_from_valences";
	}

	@Override
	public Exercise getExercise() {
		return new ValenceExerciseParams();
	}

	@Override
	public LabelResolver getResolver() {
		return new ValenceExerciseGenerator();
	}

	@Override
	public TextFormatter getFormatter() {
		return new ValenceTextRenderer();
	}

	@Override
	public ExercisePart[] getParts() {
		List<ExercisePart> list = new ArrayList<>();
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX,
				"\\overset{\\text{IV}}{\\text{Pb}}\\overset{\\text{II}}{\\text{O}}"));
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_4"));
		// The valences are crossed to Pb2O4, and the next LaTeX part shows the result reduced by
		// the gcd of 2.
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX,
				"{\\overset{\\text{IV}}{\\text{Pb}}_{2}}{\\overset{\\text{II}}{\\text{O}}_{4}}"));
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_5"));
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, "\\text{Pb}\\text{O}_2"));
		return list.toArray(new ExercisePart[] {});
	}
}
