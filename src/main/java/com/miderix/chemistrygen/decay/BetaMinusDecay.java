/*
 * Models beta-minus decay: the daughter keeps the parent's mass number and has an atomic number
 * one higher, and the emitted electron and antineutrino render as LaTeX. Equality and hashing
 * follow the same parent-plus-class scheme as alpha decay.
 */
package com.miderix.chemistrygen.decay;

import com.miderix.chemistrygen.compound.ElementLookup;

public class BetaMinusDecay extends Decay {
	public BetaMinusDecay(final Nuclide parent) {
		super(parent);
	}

	private String getAntineutrinoLatex() {
		return "\\bar{\\nu}_{e}";
	}

	private String getElectronLatex() {
		return "e^{-}";
	}

	@Override
	public String toLatex() {
		// Output is the electron, then " + ", then the antineutrino, so both products follow the
		// daughter in toEquation.
		return getElectronLatex() + " + " + getAntineutrinoLatex();
	}

	@Override
	public Nuclide getDaughter() {
		final var e = new ElementLookup();
		// A parent with atomic number 6 and mass number 14 yields 7 with mass number 14.
		final var daughterElement = e.findElementByNumber(getNuclide().getElement().getAtomicNumber() + 1);
		final var daughterMassNumber = getNuclide().getMassNumber();
		return new Nuclide(daughterElement, daughterMassNumber);
	}

	@Override
	public DecayType getType() {
		return DecayType.BETA_MINUS_DECAY;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == null)
			return false;

		if (!(obj instanceof BetaMinusDecay))
			return false;

		if (obj == this)
			return true;

		final var other = (BetaMinusDecay) obj;
		return getNuclide().equals(other.getNuclide());
	}

	@Override
	public int hashCode() {
		final var prime = 31;
		var result = 1;
		result = prime * result + getNuclide().hashCode();
		result = prime * result + BetaMinusDecay.class.hashCode();
		return result;
	}
}
