/*
 * Lists the three decay chain problem kinds, each mapped to a resource key such as
 * variant_decay_chain_find_final_isotope.
 */
package com.miderix.chemistrygen.decaychain;

import com.miderix.exercisegen.model.Localizable;

import java.util.Locale;

public enum DecayChainVariant implements Localizable {
  COUNT_ALPHA_AND_BETA_DECAYS,
  FIND_FINAL_ISOTOPE,
  FIND_INITIAL_ISOTOPE;

  @Override
  public String getResourceKey() {
    return "variant_decay_chain_" + name().toLowerCase(Locale.ROOT);
  }
}
