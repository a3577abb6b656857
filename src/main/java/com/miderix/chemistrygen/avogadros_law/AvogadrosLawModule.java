/*
 * Registers the Avogadro's law exercise with its factory, renderer, exercise class, id and
 * difficulty ranges. It also builds the tutorial: four text keys with LaTeX lines for n = V /
 * V_mol and for the molar volume value in dm³.
 */
package com.miderix.chemistrygen.avogadros_law;

import com.miderix.chemistrygen.compound.Constants;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.PositiveRange;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.latex.LatexFormat;

import java.util.ArrayList;
import java.util.List;

public class AvogadrosLawModule implements ExerciseDefinition {

	@Override
	public LabelResolver getResolver() {
		return new AvogadrosLawFactory();
	}

	@Override
	public TextFormatter getFormatter() {
		return new AvogadrosLawTextRenderer();
	}

	@Override
	public ExercisePart[] getParts() {
		List<ExercisePart> parts = new ArrayList<>();
		
		ElementType text = ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID;
		
		parts.add(new ExercisePart(text, "text_1"));
		
		parts.add(new ExercisePart(text, "text_2"));
		parts.add(new ExercisePart(text, "text_3"));
		
		// The symbol V_{\text{mol}} matches the one the renderer uses, so the tutorial and the
		// solutions share one notation.
		String formula1 = "n = " + LatexFormat.fraction("V", "V_{\\text{mol}}");
		
		ElementType latex = ElementType.TUTORIAL_ELEMENT_TYPE_LATEX;
		
		parts.add(new ExercisePart(latex, formula1));
		
		parts.add(new ExercisePart(text, "text_4"));
		
		String formula2 = "V_{\\text{mol}} = ";
		
		// The value comes from Constants, the same one the answers multiply and divide by.
		formula2 += Constants.molarVolume.toDecimalString();
		formula2 += LatexFormat.textBlock("dm^{3}");
		
		parts.add(new ExercisePart(latex, formula2));
		
		return parts.toArray(new ExercisePart[] {});
	}

	@Override
	public Exercise getExercise() {
		return new AvogadrosLawExercise();
	}

	@Override
	public String getId() {
		return "avogadros_law";
	}

	@Override
	public PositiveRange getEasySelection() {
		// The factory passes a value drawn from this range to RandomDecimalGenerator; easy, medium
		// and hard use 1, 2 and 3, and unspecified uses 1 and 3.
		return new PositiveRange(new IntRange(1));
	}

	@Override
	public PositiveRange getHardSelection() {
		return new PositiveRange(new IntRange(3));
	}

	@Override
	public PositiveRange getMediumSelection() {
		return new PositiveRange(new IntRange(2));
	}

	@Override
	public PositiveRange getUnspecifiedSelection() {
		return new PositiveRange(new IntRange(1, 3));
	}

}
