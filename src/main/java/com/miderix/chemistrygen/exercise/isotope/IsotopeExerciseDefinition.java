/*
 * Registers the isotope exercise with the exercise framework by supplying its id, four difficulty
 * presets, the input form, the problem generator, the text renderer and the tutorial parts. Each
 * preset pairs a list of allowed variants with an integer range. The renderer returned here reads
 * only the first two isotopes when it solves for percentages, which matches the hard preset fixing
 * the range at exactly 2.
 */
package com.miderix.chemistrygen.exercise.isotope;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.decay.Nuclide;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.model.ElementList;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class IsotopeExerciseDefinition implements ExerciseDefinition {

	@Override
	public IsotopesParams getEasySelection() {
		// The easy and medium presets both ask for the average mass and differ only in the range:
		// 2..2 here and 3..4 for medium.
		return new IsotopesParams(new ElementList<IsotopesVariant>(IsotopesVariant.CALCULATE_AVERAGE_MASS_NUMBER), new IntRange(2, 2));
	}

	@Override
	public IsotopesParams getHardSelection() {
		// The percentage variant keeps the range at 2..2 because IsotopeTextRenderer solves it
		// with one unknown x and a second share of 100 - x.
		return new IsotopesParams(new ElementList<IsotopesVariant>(IsotopesVariant.CALCULATE_PERCENTAGES), new IntRange(2, 2));
	}

	@Override
	public IsotopesParams getMediumSelection() {
		return new IsotopesParams(new ElementList<IsotopesVariant>(IsotopesVariant.CALCULATE_AVERAGE_MASS_NUMBER), new IntRange(3, 4));
	}

	@Override
	public IsotopesParams getUnspecifiedSelection() {
		// The unspecified preset allows every variant with the widest range, 2..4.
		return new IsotopesParams(new ElementList<IsotopesVariant>(IsotopesVariant.values()), new IntRange(2, 4));
	}

	@Override
	public String getId() {
		return "isotopes";
	}

	@Override
	public Exercise getExercise() {
		return new IsotopesInput();
	}

	@Override
	public LabelResolver getResolver() {
		return new IsotopesFactory();
	}

	@Override
	public TextFormatter getFormatter() {
		return new IsotopeTextRenderer();
	}

	@Override
	public ExercisePart[] getParts() {
		// Parts are shown in list order, with text ids interleaved with two LaTeX blocks.
		List<ExercisePart> list = new ArrayList<ExercisePart>();
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));


		// The example row shows the hydrogen nuclides with mass numbers 1, 2 and 3, separated by
		// LaTeX \quad spacing.
		String text = "";
		text += new Nuclide(Element.HYDROGEN, 1).toLatex();
		text += ", \\quad ";
		text += new Nuclide(Element.HYDROGEN, 2).toLatex();
		text += ", \\quad ";
		text += new Nuclide(Element.HYDROGEN, 3).toLatex();
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, text));
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_4"));
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_5"));
		// The general formula sums each mass m_i times its percentage p_i and divides by 100%, the
		// same shape buildCalculationSolution fills with numbers.
		text = "m = " + LatexFormat.fraction("m_{1}p_{1}\\% + m_{2}p_{2}\\% + \\ldots", "100\\%");
		list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, text));
		return list.toArray(new ExercisePart[] {});
	}
}
