/*
 * Binary tree of nuclides: each node holds a non-null nuclide and two child chains, which may be
 * null; nothing here computes decays.
 */
package com.miderix.chemistrygen.decay;

import com.google.common.base.Preconditions;

public class DecayChain {

	private final Nuclide nuclide;

	private final DecayChain first;
	private final DecayChain second;

	public DecayChain(final Nuclide nuclide, final DecayChain first, final DecayChain second) {
		Preconditions.checkNotNull(nuclide);
		this.nuclide = nuclide;
		this.first = first;
		this.second = second;
	}

	public DecayChain getFirst() {
		return first;
	}

	public DecayChain getSecond() {
		return second;
	}

	public Nuclide getNuclide() {
		return nuclide;
	}
}
