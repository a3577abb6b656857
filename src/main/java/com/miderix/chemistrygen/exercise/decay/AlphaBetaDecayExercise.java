/*
 * Defines the alpha and beta-minus decay exercise by wiring its parts to the framework: a label
 * resolver that builds random decay states, a formatter that renders them, an input form that
 * reads and writes them, a fixed tutorial and one variant selection per difficulty. The framework
 * pulls problems from the resolver, renders them with the formatter and exchanges them with the
 * form, while this class only hands out new instances and constants.
 */
package com.miderix.chemistrygen.exercise.decay;

import com.miderix.exercisegen.model.ElementList;
import com.miderix.exercisegen.model.ElementSelection;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class AlphaBetaDecayExercise implements ExerciseDefinition {
	@Override
	public LabelResolver getResolver() {
		// A new factory is returned on each call, so no state is shared between callers.
		return new DecayStateFactory();
	}

	@Override
	public TextFormatter getFormatter() {
		return new DecayFormatter();
	}

	@Override
	public ExercisePart[] getParts() {
		final List<ExercisePart> list = new ArrayList<>();

		// Tutorial parts appear in list order: text resources are looked up by these ids, and the
		// LaTeX parts show the alpha particle and the general alpha and beta-minus equations.
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX,
				"\\alpha = {{}^{4}_{2}\\text{He}^{2+}}"
		));
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));
		// The same general alpha equation string is used by DecayFormatter as its alpha template,
		// so both places must change together.
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX,
				"{{}^{A}_{Z}\\text{X}} \\longrightarrow {{}^{A-4}_{Z-2}\\text{Y}} + \\alpha"
		));

		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_4"));
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_5"));
		// The general beta-minus equation keeps A and raises Z by one, matching DecayFormatter's
		// beta template.
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX,
				"{{}^{A}_{Z}\\text{X}} \\longrightarrow {{}^{A}_{Z+1}\\text{Y}} + e^{-} + \\bar{\\nu}"
		));

		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_6"));
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_7"));

		// Passing an empty array lets toArray allocate one of the exact size, here eleven parts.
		return list.toArray(new ExercisePart[0]);
	}

	@Override
	public Exercise getExercise() {
		return new DecayInputs();
	}

	@Override
	public String getId() {
		return "alpha_and_beta_decay";
	}

	@Override
	public ElementSelection<DecayVariant> getEasySelection() {
		// Difficulty maps to the unknown: easy asks for the decay type, medium for the product and
		// hard for the parent isotope.
		return new ElementSelection<DecayVariant>(
				new ElementList<>(DecayVariant.DETERMINE_TYPE_OF_DECAY)
		);
	}

	@Override
	public ElementSelection<DecayVariant> getHardSelection() {
		return new ElementSelection<DecayVariant>(
				new ElementList<>(DecayVariant.DETERMINE_INITIAL_ISOTOPE));
	}

	@Override
	public ElementSelection<DecayVariant> getMediumSelection() {
		return new ElementSelection<DecayVariant>(
				new ElementList<>(DecayVariant.DETERMINE_PRODUCT)
		);
	}

	@Override
	public ElementSelection<DecayVariant> getUnspecifiedSelection() {
		// The unspecified level allows all three variants, and DecayStateFactory picks among them.
		return new ElementSelection<DecayVariant>(
				new ElementList<>(DecayVariant.values())
		);
	}
}
