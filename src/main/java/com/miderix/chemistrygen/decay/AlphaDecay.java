/*
 * Models alpha decay of a parent nuclide: the daughter's atomic number is two lower and its mass
 * number four lower, and the emitted particle renders in LaTeX as a doubly charged helium-4
 * nucleus. Equality and hashing use the parent nuclide together with the decay's class.
 */
package com.miderix.chemistrygen.decay;

import com.miderix.chemistrygen.compound.ElementLookup;

public class AlphaDecay extends Decay {
	public AlphaDecay(final Nuclide parent) {
		super(parent);
	}

	@Override
	public String toLatex() {
		return "{{}^{4}_{2}\\text{He}^{2+}}";
	}

	@Override
	public Nuclide getDaughter() {
		final var e = new ElementLookup();
		// A parent with atomic number 92 and mass number 238 yields a daughter with 90 and 234.
		final var daughterElement = e.findElementByNumber(getNuclide().getElement().getAtomicNumber() - 2);
		final var daughterMassNumber = getNuclide().getMassNumber() - 4;
		return new Nuclide(daughterElement, daughterMassNumber);
	}

	@Override
	public DecayType getType() {
		return DecayType.ALPHA_DECAY;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == null)
			return false;

		if (!(obj instanceof AlphaDecay))
			return false;

		if (obj == this)
			return true;

		final var other = (AlphaDecay) obj;
		return getNuclide().equals(other.getNuclide());
	}

	@Override
	public int hashCode() {
		final var prime = 31;
		var result = 1;
		result = prime * result + getNuclide().hashCode();
		result = prime * result + AlphaDecay.class.hashCode();
		return result;
	}
}
