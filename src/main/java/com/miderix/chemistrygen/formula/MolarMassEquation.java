/*
 * Extends the mass derivation with a final line. That line gives the molar mass as M subscripted
 * by the formula, equal to the same integer mass, in grams per mole.
 */
package com.miderix.chemistrygen.formula;

import static com.miderix.exercisegen.latex.LatexFormat.fraction;
import static com.miderix.exercisegen.latex.LatexFormat.subscript;
import static com.miderix.exercisegen.latex.LatexFormat.textBlock;

import com.google.common.base.Preconditions;

public class MolarMassEquation {
	private final Substance substance;

	public MolarMassEquation(final Substance substance) {
		Preconditions.checkNotNull(substance);
		this.substance = substance;
	}

	private String unitGrams() {
		return textBlock(fraction("g", "mol"));
	}

	private String formatResult(final Substance substance) {
		String result = "";
		result += formatSymbol(substance);
		result += " = ";
		result += substance.getMolarMass();
		result += unitGrams();
		return result;
	}

	private String formatSymbol(final Substance substance) {
		return subscript("M", substance.getFormulaText());
	}

	public String toLatex() {
		String result = "";
		result += new MassEquation(substance).toLatex();
		// The LaTeX line break puts the molar mass result on its own line after the aligned mass
		// lines.
		result += " \\\\ ";
		result += formatResult(substance);
		return result;
	}
}
