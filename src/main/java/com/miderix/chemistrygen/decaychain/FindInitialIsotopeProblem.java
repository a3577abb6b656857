/*
 * Stores a final isotope with non-negative alpha and beta counts, and derives the initial isotope
 * by undoing those decays on each call.
 */
package com.miderix.chemistrygen.decaychain;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.ElementLookup;
import com.miderix.chemistrygen.decay.Nuclide;

public class FindInitialIsotopeProblem extends DecayChainProblem {
  private final Nuclide finalIsotope;
  private final int alphaCount;
  private final int betaCount;

  public FindInitialIsotopeProblem(Nuclide finalIsotope, int alphaCount, int betaCount) {
    Preconditions.checkNotNull(finalIsotope);
    Preconditions.checkArgument(alphaCount >= 0);
    Preconditions.checkArgument(betaCount >= 0);
    this.finalIsotope = finalIsotope;
    this.alphaCount = alphaCount;
    this.betaCount = betaCount;
  }

  @Override
  public String getText() {
    return "find_initial_isotope";
  }

  @Override
  public Nuclide getFinalIsotope() {
    return finalIsotope;
  }

  @Override
  public Nuclide getInitialIsotope() {
    // Undoes the decays: each alpha adds 2 to the atomic number and 4 to the mass, and each beta
    // subtracts 1. Example: 230/89 with 2 alpha and 1 beta gives 89 + 4 - 1 = 92 and 230 + 8 =
    // 238.
    int atomicNumber = finalIsotope.getElement().getAtomicNumber() + 2 * alphaCount - betaCount;
    int massNumber = finalIsotope.getMassNumber() + 4 * alphaCount;

    return new Nuclide(new ElementLookup().findElementByNumber(atomicNumber), massNumber);
  }

  @Override
  public int getAlphaCount() {
    return alphaCount;
  }

  @Override
  public int getBetaCount() {
    return betaCount;
  }

  @Override
  public DecayChainVariant getVariant() {
    return DecayChainVariant.FIND_INITIAL_ISOTOPE;
  }
}
