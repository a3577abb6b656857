/*
 * Renders an Avogadro's law answer as text. formatText and formatHtml return a one-line result in
 * the form n = value or V = value dm³. formatLatex returns a stepwise AlignmentBuilder solution.
 * Each method casts the label to AvogadrosLawAnswer and picks by variant. The molar volume symbol,
 * value and unit come from small helpers, so every form shows them the same way.
 */
package com.miderix.chemistrygen.avogadros_law;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Constants;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.latex.AlignmentBuilder;
import com.miderix.exercisegen.latex.LatexFormat;

public class AvogadrosLawTextRenderer implements TextFormatter {
	
	private String molarVolumeSymbol() {
		return "V_{\\text{mol}}";
	}
	
	/**
	 * The part of the solution formula containing the volume of one mole
	 * expression.
	 * 
	 * @return a part of the formula
	 */
	private String molarVolumeExpression() {
		String value = Constants.molarVolume.toDecimalString();
		
		return value + unitLatex();
	}
	
	private String unitLatex() {
		// Callers append this directly after a number, so any spacing comes from
		// LatexFormat.textBlock.
		return LatexFormat.textBlock("dm^{3}");
	}
	
	private String molesFormula(AvogadrosLawAnswer answer) {
		String moles = answer.getMoles().toDecimalString();
		
		return "n = " + moles;
	}
	
	private String molesSolution(AvogadrosLawAnswer answer) {
		AlignmentBuilder alignment = new AlignmentBuilder();
		
		alignment.addLine("n");
		
		String numerator = "V";
		
		String denominator = molarVolumeSymbol();
		
		alignment.addLine(LatexFormat.fraction(numerator, denominator));
		
		// Substitution step: the volume with its unit over the numeric molar volume with the same
		// unit.
		numerator = answer.getVolume().toDecimalString();
		numerator += unitLatex();
		
		denominator = molarVolumeExpression();
		
		alignment.addLine(LatexFormat.fraction(numerator, denominator));
		
		// The result line uses getMoles, which for a volume answer divides by the molar volume
		// with 2 as divide's second argument.
		String moles = answer.getMoles().toDecimalString();
		
		alignment.addLine(moles);
		
		return alignment.toLatex();
	}
	
	private String volumeFormula(AvogadrosLawAnswer answer) {
		String volume = answer.getVolume().toDecimalString();
		
		return "V = " + volume + unitLatex();
	}
	
	private String volumeSolution(AvogadrosLawAnswer answer) {
		AlignmentBuilder alignment = new AlignmentBuilder();
		
		alignment.addLine("V");
		
		alignment.addLine("n \\cdot " + molarVolumeSymbol());
		
		String moles = answer.getMoles().toDecimalString();
		
		String als = moles + " \\cdot " + molarVolumeExpression();
		
		alignment.addLine(als);
		
		// The variable named moles is reused here to hold the volume line.
		moles = answer.getVolume().toDecimalString();
		
		moles += unitLatex();
		
		alignment.addLine(moles);
		
		String denominator = molarVolumeSymbol();
		
		return "n = \\frac{V}{" + denominator + "} \\\\ " + alignment.toLatex();
	}

	@Override
	public String formatText(Translatable label) {
		Preconditions.checkNotNull(label);
		
		AvogadrosLawAnswer answer = (AvogadrosLawAnswer) label;
		AvogadrosLawVariant variant = answer.getVariant();
		
		switch (variant) {
		case CALCULATE_VOLUME:
			return molesFormula(answer);
			
		default:
			return volumeFormula(answer);
		}
	}

	@Override
	public String formatLatex(Translatable label) {
		// A label that is not an AvogadrosLawAnswer makes the cast throw ClassCastException; a
		// null label fails checkNotNull first.
		Preconditions.checkNotNull(label);
		
		AvogadrosLawAnswer answer = (AvogadrosLawAnswer) label;
		AvogadrosLawVariant variant = answer.getVariant();
		
		switch (variant) {
		case CALCULATE_VOLUME:
			return volumeSolution(answer);
			
		default:
			return molesSolution(answer);
		}
	}

	@Override
	public String formatHtml(Translatable label) {
		Preconditions.checkNotNull(label);
		
		AvogadrosLawAnswer answer = (AvogadrosLawAnswer) label;
		AvogadrosLawVariant variant = answer.getVariant();
		
		switch (variant) {
		case CALCULATE_VOLUME:
			return volumeFormula(answer);
			
		default:
			return molesFormula(answer);
		}
	}

}
