/*
 * Stores an initial isotope with non-negative alpha and beta counts, and derives the final isotope
 * from them on each call.
 */
package com.miderix.chemistrygen.decaychain;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.ElementLookup;
import com.miderix.chemistrygen.decay.Nuclide;

public class FindFinalIsotopeProblem extends DecayChainProblem {
  private final Nuclide initialIsotope;
  private final int alphaCount;
  private final int betaCount;

  public FindFinalIsotopeProblem(Nuclide initialIsotope, int alphaCount, int betaCount) {
    Preconditions.checkNotNull(initialIsotope);
    Preconditions.checkArgument(alphaCount >= 0);
    Preconditions.checkArgument(betaCount >= 0);
    this.initialIsotope = initialIsotope;
    this.alphaCount = alphaCount;
    this.betaCount = betaCount;
  }

  @Override
  public String getText() {
    return "find_final_isotope";
  }

  @Override
  public Nuclide getFinalIsotope() {
    // Each alpha lowers the atomic number by 2 and the mass by 4, and each beta raises the atomic
    // number by 1. Example: 238/92 with 2 alpha and 1 beta gives 92 - 4 + 1 = 89 and 238 - 8 =
    // 230.
    int atomicNumber = initialIsotope.getElement().getAtomicNumber() - 2 * alphaCount + betaCount;
    int massNumber = initialIsotope.getMassNumber() - 4 * alphaCount;

    return new Nuclide(new ElementLookup().findElementByNumber(atomicNumber), massNumber);
  }

  @Override
  public Nuclide getInitialIsotope() {
    return initialIsotope;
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
    return DecayChainVariant.FIND_FINAL_ISOTOPE;
  }
}
