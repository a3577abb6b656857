/*
 * Turns an Avogadro's constant answer into display strings. formatText and formatHtml give a
 * one-line result, either n = moles or N = particles. formatLatex builds a stepwise solution with
 * AlignmentBuilder, one addLine per step. Each method casts the label to AvogadroAnswer and
 * chooses by its variant. The steps read both getMoles and getParticles, so whichever quantity the
 * answer derives is computed during rendering.
 */
package com.miderix.chemistrygen.avogadro;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Constants;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.latex.AlignmentBuilder;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.decimal.ScientificNotation;

public class AvogadroTextRenderer implements TextFormatter {
	
	private String molesSolution(AvogadroAnswer answer) {
		// Lines go n, the formula, the substituted fraction, the same fraction at a shared
		// exponent, and the result, in that order.
		AlignmentBuilder alignment = new AlignmentBuilder();
		
		alignment.addLine("n");
		
		alignment.addLine(LatexFormat.fraction("N", "N_{A}"));
		
		// getParticles is the N of the numerator; it is shown raw, then at the constant's exponent so
		// that only the mantissas differ.
		String numerator1 = answer.getParticles().toScientificString();
		
		ScientificNotation avogadroConstant = Constants.avogadroConstant;
		
		String denominator1 = avogadroConstant.toScientificString();
		
		alignment.addLine(LatexFormat.fraction(numerator1, denominator1));
		
		numerator1 = normalizeExponent(answer.getParticles()).toScientificString();
		
		alignment.addLine(LatexFormat.fraction(numerator1, avogadroConstant.toScientificString()));
		
		// The last step is the result, taken from getMoles.
		String moles = answer.getMoles().toDecimalString();
		
		alignment.addLine(moles);
		
		return alignment.toLatex();
	}
	
	private String molesFormula(DecimalNumber moles) {
		return "n = " + moles.toDecimalString();
	}
	
	private String particlesSolution(AvogadroAnswer answer) {
		AlignmentBuilder alignment = new AlignmentBuilder();
		
		alignment.addLine("N");
		alignment.addLine("n \\cdot N_{A}");
		
		String moles = answer.getMoles().toDecimalString();
		
		String als = moles + " \\cdot " + Constants.avogadroConstant.toScientificString();
		
		alignment.addLine(als);
		
		// The product is shown at the constant's exponent first, then in the form getParticles
		// returns.
		moles = normalizeExponent(answer.getParticles()).toScientificString();
		
		alignment.addLine(moles);
		
		moles = answer.getParticles().toScientificString();
		
		alignment.addLine(moles);
		
		return "n = \\frac{N}{N_{A}} \\\\ " + alignment.toLatex();
	}
	
	private String particlesFormula(ScientificNotation particles) {
		return "N = " + particles.toScientificString();
	}
	
	/**
	 * Rewrites the value with the exponent of Avogadro's constant.
	 */
	private ScientificNotation normalizeExponent(ScientificNotation particles) {
		ScientificNotation constant = Constants.avogadroConstant;
		
		// This is the difference of exponents: a value at exponent 25 against a constant at
		// exponent 23 gives exp = 2, and the mantissa is shifted by 2 to make up for the lower
		// exponent.
		int exp = particles.getExponent() - constant.getExponent();
		
		DecimalNumber mantissa = particles.getMantissa().shift(exp);
		
		// No normalize call follows, so the result keeps the constant's exponent whatever the
		// mantissa becomes.
		return new ScientificNotation(mantissa, constant.getExponent());
	}

	@Override
	public String formatText(Translatable label) {
		Preconditions.checkNotNull(label);
		
		// A label that is not an AvogadroAnswer makes this cast throw ClassCastException; a null
		// label fails checkNotNull first.
		AvogadroAnswer answer = (AvogadroAnswer) label;
		
		AvogadroVariant variant = answer.getVariant();
		
		switch (variant) {
		case CALCULATE_NUMBER_OF_PARTICLES:
			return molesFormula(answer.getMoles());
			
		default:
			return particlesFormula(answer.getParticles());
		}
	}

	@Override
	public String formatLatex(Translatable label) {
		Preconditions.checkNotNull(label);
		
		AvogadroAnswer answer = (AvogadroAnswer) label;
		
		AvogadroVariant variant = answer.getVariant();
		
		// CALCULATE_NUMBER_OF_PARTICLES gets the N = n·N_A steps; the moles variant falls to the
		// default and gets the n = N/N_A steps.
		switch (variant) {
		case CALCULATE_NUMBER_OF_PARTICLES:
			return particlesSolution(answer);
			
		default:
			return molesSolution(answer);
		}
	}

	@Override
	public String formatHtml(Translatable label) {
		Preconditions.checkNotNull(label);
		
		AvogadroAnswer answer = (AvogadroAnswer) label;
		
		AvogadroVariant variant = answer.getVariant();
		
		switch (variant) {
		case CALCULATE_NUMBER_OF_PARTICLES:
			return particlesFormula(answer.getParticles());
			
		default:
			return molesFormula(answer.getMoles());
		}
	}

}
