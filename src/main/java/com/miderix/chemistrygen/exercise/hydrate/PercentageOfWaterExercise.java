/*
 * Defines the exercise on the percentage of water in hydrates by handing the framework its
 * factory, renderer, input form, tutorial and difficulty settings. The tutorial is built in order
 * from text ids and LaTeX formulas that all reuse the formula text of a water compound parsed from
 * "H2O". Each difficulty returns HydrateSettings that combine allowed atom-count categories with
 * allowed variants.
 */
package com.miderix.chemistrygen.exercise.hydrate;

import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.exercisegen.model.ElementList;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.latex.LatexFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PercentageOfWaterExercise implements ExerciseDefinition {

	@Override
	public LabelResolver getResolver() {
		return new HydrateFactory();
	}

	@Override
	public TextFormatter getFormatter() {
		return new HydrateRenderer();
	}

	@Override
	public ExercisePart[] getParts() {
		final List<ExercisePart> list = new ArrayList<>();

		// Parsed once per call and reused so every formula below shows water the same way.
		final Compound waterCompound = Compound.fromFormula("H2O");

		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));

		// The hydrate is written as a salt s times n water units.
		final String problemLatex = "\\text{s} \\cdot n" + waterCompound.getFormulaText();

		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, problemLatex));

		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_4"));

		// The percentage symbol carries water's formula as its subscript.
		final String percentageOfWaterLatex = "\\%_{" + waterCompound.getFormulaText() + "}";

		String mainEquation = percentageOfWaterLatex;

		mainEquation += " = ";

		// The main equation divides the water mass, n times water's molar mass, by the hydrate's
		// mass and scales it by 100%.
		mainEquation += LatexFormat.fraction("n \\cdot m_{" + waterCompound.getFormulaText() + "}",
				"m_{" + problemLatex + "}");

		mainEquation += " \\cdot 100\\%";

		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, mainEquation));
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_5"));

		// The second equation relates the water-to-salt mass ratio to the percentage. For a 20%
		// water share the right side is 20 / (100 - 20) = 0.25.
		String tutorialEquation = LatexFormat.fraction("n \\cdot m_{" + waterCompound.getFormulaText() + "}",
				"1 \\cdot m_{\\text{s}}");

		tutorialEquation += " = ";

		tutorialEquation += LatexFormat.fraction(percentageOfWaterLatex,
				"100\\% - " + percentageOfWaterLatex);

		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, tutorialEquation));

		return list.toArray(new ExercisePart[0]);
	}

	@Override
	public Exercise getExercise() {
		return new HydrateInputs();
	}

	@Override
	public String getId() {
		return "percentage_of_water_in_hydrates";
	}

	@Override
	public HydrateSettings getEasySelection() {
		// Easy allows the two-atom and more-than-two-atom categories and only asks for the
		// percentage.
		List<AtomCount> countsAllowed = Arrays.asList(AtomCount.TWO_ATOMS, AtomCount.MORE_THAN_TWO_ATOMS
		);

		return new HydrateSettings(new ElementList<>(countsAllowed),
				new ElementList<>(HydrateVariant.CALCULATE_PERCENTAGE_OF_WATER)
		);
	}

	@Override
	public HydrateSettings getHardSelection() {
		// Hard allows every permitted atom-count category but asks for the hydrate formula
		// instead.
		return new HydrateSettings(new ElementList<>(AtomCount.allowedCategories()),
				new ElementList<>(HydrateVariant.FIND_HYDRATE_FORMULA)
		);
	}

	@Override
	public HydrateSettings getMediumSelection() {
		// Medium restricts compounds to formulas with brackets and still asks for the percentage.
		return new HydrateSettings(
				new ElementList<>(AtomCount.FORMULA_WITH_BRACKETS),
				new ElementList<>(HydrateVariant.CALCULATE_PERCENTAGE_OF_WATER)
		);
	}

	@Override
	public HydrateSettings getUnspecifiedSelection() {
		// The unspecified level allows every permitted category and every variant.
		return new HydrateSettings(new ElementList<>(AtomCount.allowedCategories()),
				new ElementList<>(HydrateVariant.values())
		);
	}
}
