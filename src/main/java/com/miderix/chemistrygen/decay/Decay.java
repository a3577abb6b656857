/*
 * Base for the decay kinds: holds a non-null parent nuclide, while subclasses supply the daughter,
 * the emitted particles' LaTeX and the type, which toEquation joins into one reaction.
 */
package com.miderix.chemistrygen.decay;

import com.google.common.base.Preconditions;

public abstract class Decay {
	private final Nuclide parent;

	public Decay(final Nuclide parent) {
		Preconditions.checkNotNull(parent);
		this.parent = parent;
	}

	public abstract String toLatex();

	public String toEquation() {
		String result = "";
		result += getNuclide().toLatex();
		result += " \\longrightarrow ";
		result += getDaughter().toLatex();
		result += " + ";
		result += toLatex();
		return result;
	}

	public Nuclide getNuclide() {
		return parent;
	}

	public abstract Nuclide getDaughter();

	public abstract DecayType getType();
}
