/*
 * Renders a DecayState as the question line with blanks and as a LaTeX worked solution. The
 * question replaces the unknown parts with a blank, and the solution stacks a mass-number line
 * over a charge line chosen by the variant, then implies the answer and appends the full equation.
 * The mass and charge helpers all read the parent nuclide and daughter of the same Decay and
 * branch on alpha versus any other type. Both public formatting methods cast their argument to
 * DecayState, so any other Translatable fails with ClassCastException.
 */
package com.miderix.chemistrygen.exercise.decay;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.decay.Decay;
import com.miderix.chemistrygen.decay.DecayType;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.latex.LatexFormat;

public class DecayFormatter implements TextFormatter {

	private String alphaDecayTemplate() {
		return "{{}^{A}_{Z}\\text{X}} \\longrightarrow {{}^{A-4}_{Z-2}\\text{Y}} + \\alpha";
	}

	private String chargeBalance(final Decay decay) {
		// Expected drop in atomic number: 2 for alpha, -1 otherwise. For a parent with Z 6 and a
		// daughter with Z 7 this gives "6 - 7 = -1".
		final int dz = decay.getType().equals(DecayType.ALPHA_DECAY) ? 2 : -1;

		String charge = "";

		charge += decay.getNuclide().getElement().getAtomicNumber();
		charge += " - ";
		charge += decay.getDaughter().getElement().getAtomicNumber();
		charge += " = ";
		charge += dz;

		return charge;
	}

	private String parentChargeEquation(final Decay decay) {
		String original = "";

		if (decay.getType().equals(DecayType.ALPHA_DECAY)) {
			original += "Z = ";
			original += decay.getDaughter().getElement().getAtomicNumber();
			original += " + 2 = ";
			original += decay.getNuclide().getElement().getAtomicNumber();
		} else {
			original += "Z = ";
			original += decay.getDaughter().getElement().getAtomicNumber();
			original += " - 1 = ";
			original += decay.getNuclide().getElement().getAtomicNumber();
		}

		return original;
	}

	private String daughterChargeEquation(final Decay decay) {
		String daughter = "";

		if (decay.getType().equals(DecayType.ALPHA_DECAY)) {
			daughter += "Z - 2 = ";
			daughter += decay.getNuclide().getElement().getAtomicNumber();
			daughter += " - 2 = ";
			daughter += decay.getDaughter().getElement().getAtomicNumber();
		} else {
			daughter += "Z + 1 = ";
			daughter += decay.getNuclide().getElement().getAtomicNumber();
			daughter += " + 1 = ";
			daughter += decay.getDaughter().getElement().getAtomicNumber();
		}

		return daughter;
	}

	private String betaDecayTemplate() {
		return "{{}^{A}_{Z}\\text{X}} \\longrightarrow {{}^{A}_{Z+1}\\text{Y}} + e^{-} + \\bar{\\nu}";
	}

	private String massBalance(final Decay decay) {
		// Expected drop in mass number: 4 for alpha, 0 otherwise. For A 238 going to 234 this
		// gives "238 - 234 = 4".
		final int da = decay.getType().equals(DecayType.ALPHA_DECAY) ? 4 : 0;

		String z = "";

		z += decay.getNuclide().getMassNumber();
		z += " - ";
		z += decay.getDaughter().getMassNumber();
		z += " = ";
		z += da;

		return z;
	}

	private String massNumberEquation(final Decay decay) {
		String original = "";

		if (decay.getType().equals(DecayType.ALPHA_DECAY)) {
			original += "A = ";
			original += decay.getDaughter().getMassNumber();
			original += " + 4 = ";
			original += decay.getNuclide().getMassNumber();
		} else {
			// For non-alpha decays the mass number carries over, so only the daughter's value is
			// printed.
			original += "A = ";
			original += decay.getDaughter().getMassNumber();
		}

		return original;
	}

	private String daughterMassEquation(final Decay decay) {
		String daughter = "";

		if (decay.getType().equals(DecayType.ALPHA_DECAY)) {
			daughter += "A - 4 = ";
			daughter += decay.getNuclide().getMassNumber();
			daughter += " - 4 = ";
		} else {
			daughter += "A = ";
		}

		daughter += decay.getDaughter().getMassNumber();
		return daughter;
	}

	/**
	 * Four escaped underscores draw the blank the learner fills in.
	 */
	private String blankPlaceholder() {
		return "\\_\\_\\_\\_";
	}

	@Override
	public String formatText(final Translatable translated) {
		Preconditions.checkNotNull(translated);

		final DecayState state = (DecayState) translated;

		final Decay decay = state.getDecay();
		final DecayVariant variant = state.getVariant();

		String text = "";

		// For DETERMINE_INITIAL_ISOTOPE the text is "blank → daughter + blank". For
		// DETERMINE_PRODUCT it is "parent → blank", and for DETERMINE_TYPE_OF_DECAY it is "parent
		// → daughter + blank".
		if (variant.equals(DecayVariant.DETERMINE_INITIAL_ISOTOPE)) {
			text += blankPlaceholder();
		} else {
			text += state.getDecay().getNuclide().toLatex();
		}

		text += " \\longrightarrow ";

		if (variant.equals(DecayVariant.DETERMINE_PRODUCT)) {
			// The product is asked for, so only the blank follows.
		} else {
			text += decay.getDaughter().toLatex();
			text += " + ";
		}

		text += blankPlaceholder();

		return text;
	}

	@Override
	public String formatLatex(final Translatable toFormat) {
		Preconditions.checkNotNull(toFormat);

		final DecayState decayState = (DecayState) toFormat;

		final Decay decay = decayState.getDecay();

		// The general template is skipped when the decay type is the unknown, since choosing it
		// would give the answer away.
		final boolean showAlgebraicTable = !decayState.getVariant().equals(DecayVariant.DETERMINE_TYPE_OF_DECAY);

		String alphaDecay = "";

		if (showAlgebraicTable) {
			if (decay.getType().equals(DecayType.ALPHA_DECAY)) {
				alphaDecay += alphaDecayTemplate();
			} else {
				alphaDecay += betaDecayTemplate();
			}

			// The LaTeX line break, forced space and line break leave an empty row before the
			// equations.
			alphaDecay += " \\\\ \\ \\\\ ";
		}

		String parent = "";
		String daughter = "";

		// Picks the mass line (upper) and the charge line (lower) for the variant. The parent is
		// rebuilt from the daughter, the daughter from the parent, or the type from the
		// differences, for example an alpha parent from a daughter with A 234 and Z 90 gives A 238
		// and Z 92.
		switch (decayState.getVariant()) {
			case DETERMINE_INITIAL_ISOTOPE:
				parent = massNumberEquation(decay);
				daughter = parentChargeEquation(decay);
				break;
			case DETERMINE_PRODUCT:
				parent = daughterMassEquation(decay);
				daughter = daughterChargeEquation(decay);
				break;
			case DETERMINE_TYPE_OF_DECAY:
				parent = massBalance(decay);
				daughter = chargeBalance(decay);
				break;
			default:
				break;
		}

		String massNumberBalance = alphaDecay;
		massNumberBalance += LatexFormat.stackPair(parent, daughter);
		massNumberBalance += " \\implies ";

		// The text after the implication is the answer to the variant: the parent, the daughter,
		// or the alpha or beta symbol.
		switch (decayState.getVariant()) {
			case DETERMINE_INITIAL_ISOTOPE:
				massNumberBalance += decay.getNuclide().toLatex();
				break;
			case DETERMINE_PRODUCT:
				massNumberBalance += decay.getDaughter().toLatex();
				break;
			case DETERMINE_TYPE_OF_DECAY:
				if (decay.getType().equals(DecayType.ALPHA_DECAY)) {
					massNumberBalance += "\\alpha";
				} else {
					massNumberBalance += "\\beta";
				}
				break;
		}

		massNumberBalance += " \\\\ \\ \\\\ ";

		// Ends the solution with the decay's full equation from formatHtml.
		massNumberBalance += formatHtml(toFormat);

		return massNumberBalance;

	}

	@Override
	public String formatHtml(final Translatable toRender) {
		Preconditions.checkNotNull(toRender);

		return ((DecayState) toRender).getDecay().toEquation();
	}
}
