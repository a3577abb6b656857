/*
 * Gives every decay chain variant the same view: both isotopes, both counts and the variant.
 * getTextId returns null unless a subclass overrides it.
 */
package com.miderix.chemistrygen.decaychain;

import com.miderix.chemistrygen.decay.Nuclide;
import com.miderix.exercisegen.model.Translatable;

public abstract class DecayChainProblem implements Translatable {
  public abstract Nuclide getFinalIsotope();

  public abstract Nuclide getInitialIsotope();

  public abstract int getAlphaCount();

  public abstract int getBetaCount();

  public abstract DecayChainVariant getVariant();

  @Override
  public String getTextId() {
    return null;
  }
}
