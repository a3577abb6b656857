/*
 * Renders a ValenceExerciseData in three ways. The problem is shown as element symbols with Roman
 * valences, and the solution uses the FormulaLatexBuilder steps. The answer is the reduced formula
 * text taken from buildComposition.
 */
package com.miderix.chemistrygen.exercise.valence;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

import app.util.RomanNumerals;

public class ValenceTextRenderer implements TextFormatter {
	private String formatValencedElement(Element element, int valence) {
		String out = "";
		out += element.toLatexSymbol();
		// For valence 3 this gives the symbol followed by the Roman numeral in parentheses.
		out += LatexFormat.parenthesize("\\text{" + RomanNumerals.toRoman(valence) + "}");
		return out;
	}

	@Override
	public String formatText(Translatable exercise) {
		ValenceExerciseData valence = (ValenceExerciseData) exercise;
		String out = "";
		out += formatValencedElement(valence.getFirstElement(), valence.getFirstValence());
		out += ", ";
		out += formatValencedElement(valence.getSecondElement(), valence.getSecondValence());
		return out;
	}

	@Override
	public String formatLatex(Translatable exercise) {
		ValenceExerciseData valence = (ValenceExerciseData) exercise;
		// FormulaLatexBuilder rejects equal elements that ValenceExerciseData accepts, so such a
		// problem fails here with an IllegalArgumentException.
		FormulaLatexBuilder fb =
				new FormulaLatexBuilder(valence.getFirstElement(), valence.getFirstValence(),
						valence.getSecondElement(), valence.getSecondValence());
		return fb.toLatex();
	}
	
	@Override
	public String formatHtml(Translatable exercise) {
		ValenceExerciseData valence = (ValenceExerciseData) exercise;
		// The composition is already reduced, so valences 4 and 2 give counts of 1 and 2.
		Compound composition = valence.buildComposition();
		return composition.getFormulaText();
	}
}
