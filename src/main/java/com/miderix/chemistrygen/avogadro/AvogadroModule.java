/*
 * Registers the Avogadro's constant exercise: it supplies the factory, renderer and exercise, the
 * id, the difficulty ranges and the tutorial content. The tutorial is an ordered list of text keys
 * interleaved with LaTeX lines for the constant, the relation n = N / N_A and the
 * scientific-notation form m·10^n with 1 ≤ |m| < 10.
 */
package com.miderix.chemistrygen.avogadro;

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

public class AvogadroModule implements ExerciseDefinition {

	@Override
	public LabelResolver getResolver() {
		return new AvogadroFactory();
	}

	@Override
	public TextFormatter getFormatter() {
		return new AvogadroTextRenderer();
	}

	@Override
	public ExercisePart[] getParts() {
		// The array keeps the order of adding, so each LaTeX line stays right after the text key
		// added before it.
		List<ExercisePart> parts = new ArrayList<>();
		
		ElementType text = ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID;
		
		parts.add(new ExercisePart(text, "text_1"));
		parts.add(new ExercisePart(text, "text_2"));
		
		// The constant is rendered from Constants, so the tutorial shows the same value the
		// answers compute with.
		String avogadroConstant = "N_{A} = " + Constants.avogadroConstant.toScientificString();
		
		ElementType latex = ElementType.TUTORIAL_ELEMENT_TYPE_LATEX;
		
		parts.add(new ExercisePart(latex, avogadroConstant));
		
		parts.add(new ExercisePart(text, "text_3"));
		
		String formula1 = "n = " + LatexFormat.fraction("N", "N_{A}");
		
		parts.add(new ExercisePart(latex, formula1));
		parts.add(new ExercisePart(text, "text_4"));
		parts.add(new ExercisePart(text, "text_5"));
		parts.add(new ExercisePart(latex, "m \\cdot 10^{n}"));
		parts.add(new ExercisePart(text, "text_6"));
		parts.add(new ExercisePart(latex, "1 \\leq |m| < 10"));
		parts.add(new ExercisePart(text, "text_7"));
		
		return parts.toArray(new ExercisePart[] {});
	}

	@Override
	public Exercise getExercise() {
		return new AvogadroExercise();
	}

	@Override
	public String getId() {
		return "avogadro_constant";
	}

	@Override
	public PositiveRange getEasySelection() {
		// The factory draws the digits count from this range through randomValue; easy, medium and
		// hard pass 1, 2 and 3, and unspecified passes 1 and 3.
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
