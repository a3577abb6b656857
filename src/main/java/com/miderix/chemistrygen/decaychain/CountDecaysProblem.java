/*
 * Holds a problem built from an ordered list of decay-chain links and counts its alpha and beta
 * steps once, at construction. The first link gives the initial nuclide and the last link gives
 * the final nuclide.
 */
package com.miderix.chemistrygen.decaychain;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.decay.DecayChain;
import com.miderix.chemistrygen.decay.Nuclide;

import java.util.List;

public class CountDecaysProblem extends DecayChainProblem {
  private final List<DecayChain> decays;
  private final int alphaCount;
  private final int betaCount;

  public CountDecaysProblem(List<DecayChain> decays) {
    Preconditions.checkNotNull(decays);
    Preconditions.checkArgument(!decays.isEmpty());
    this.decays = decays;
    int alphaCount = 0;
    int betaCount = 0;
    // Each adjacent pair is one decay. It counts as alpha when the later link equals the earlier
    // link's first branch, and as beta otherwise. A one-entry list gives zero of both.
    for (int i = 1; i < decays.size(); i++) {
      if (decays.get(i).equals(decays.get(i - 1).getFirst())) {
        alphaCount++;
      } else {
        betaCount++;
      }
    }
    this.alphaCount = alphaCount;
    this.betaCount = betaCount;
  }

  @Override
  public String getText() {
    return "count_alpha_and_beta_decays";
  }

  @Override
  public Nuclide getFinalIsotope() {
    return decays.get(decays.size() - 1).getNuclide();
  }

  @Override
  public Nuclide getInitialIsotope() {
    return decays.get(0).getNuclide();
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
    return DecayChainVariant.COUNT_ALPHA_AND_BETA_DECAYS;
  }

  public List<DecayChain> getDecays() {
    return decays;
  }
}
