/*
 * Creates a random problem by walking a stored decay series. It picks one of four series, skips a
 * random number of links, then collects a random number of consecutive links. It counts alpha and
 * beta steps over those links, and the picked variant decides whether the problem keeps the whole
 * list or only one end nuclide plus the counts.
 */
package com.miderix.chemistrygen.decaychain;

import com.google.common.base.Preconditions;
import app.util.RandomUtils;
import com.miderix.chemistrygen.compound.DecaySeriesRegistry;
import com.miderix.chemistrygen.decay.DecayChain;
import com.miderix.exercisegen.model.ElementSelection;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;

import java.util.ArrayList;
import java.util.List;

public class DecayChainRandomizer implements LabelResolver {
  /**
   * Follows one link. When both branches exist, the choice rests on RandomUtils.nextBoolean(). Returns null
   * when the entry has neither branch.
   */
  private DecayChain pickNextDecay(DecayChain decay) {
    if (decay.getFirst() != null && decay.getSecond() != null) {
      if (RandomUtils.nextBoolean()) {
        return decay.getFirst();
      }
      return decay.getSecond();
    }
    if (decay.getFirst() != null) {
      return decay.getFirst();
    }
    return decay.getSecond();
  }

  private DecayChain pickStartDecay() {
    // Results 0 to 2 choose a series directly; any other result falls through to the uranium
    // series.
    switch (RandomUtils.randomInt(0, 3)) {
      case 0:
        return DecaySeriesRegistry.getInstance().getActiniumSeries();
      case 1:
        return DecaySeriesRegistry.getInstance().getNeptuniumSeries();
      case 2:
        return DecaySeriesRegistry.getInstance().getThoriumSeries();
    }
    return DecaySeriesRegistry.getInstance().getUraniumSeries();
  }

  @Override
  public Translatable resolve(Selection selection) {
    Preconditions.checkNotNull(selection);
    ElementSelection<DecayChainVariant> decayChainVariantSelection = (ElementSelection<DecayChainVariant>) selection;
    List<DecayChain> decays = new ArrayList<>();
    int decayChainSize = RandomUtils.randomInt(3, 6);
    // The offset's upper bound is 10 minus the chain length, so longer chains start nearer the
    // head of the series.
    int offset = RandomUtils.randomInt(0, 10 - decayChainSize);
    DecayChain currentDecay = pickStartDecay();
    for (int i = 0; i < offset; i++) {
      currentDecay = pickNextDecay(currentDecay);
    }
    // The chosen path must have at least offset plus chain-length links, since pickNextDecay
    // returns null past the end.
    for (int i = 0; i < decayChainSize; i++) {
      decays.add(currentDecay);
      currentDecay = pickNextDecay(currentDecay);
    }

    DecayChainVariant decayChainVariant = decayChainVariantSelection.getElement().pick();

    int alphaDecays = 0;
    int betaDecays = 0;
    // Same alpha/beta rule as CountDecaysProblem, so these counts agree with the collected links.
    for (int i = 1; i < decayChainSize; i++) {
      if (decays.get(i).equals(decays.get(i - 1).getFirst())) {
        alphaDecays++;
      } else {
        betaDecays++;
      }
    }

    switch (decayChainVariant) {
      case COUNT_ALPHA_AND_BETA_DECAYS:
        return new CountDecaysProblem(decays);
      case FIND_FINAL_ISOTOPE:
        return new FindFinalIsotopeProblem(decays.get(0).getNuclide(), alphaDecays, betaDecays);
    }
    // Finding the initial isotope, and any variant not handled above, keeps the last collected
    // nuclide as the given end.
    return new FindInitialIsotopeProblem(decays.get(decayChainSize - 1).getNuclide(), alphaDecays, betaDecays);
  }
}
