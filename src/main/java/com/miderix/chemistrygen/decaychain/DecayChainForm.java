/*
 * Edits a decay chain problem through input elements and converts between those inputs and problem
 * objects. setProblem copies a problem into every input. getElements shows the variant choice plus
 * only the inputs that variant uses. getProblem reads the chosen variant's inputs back into a new
 * problem, and for the counting variant it first turns the entered nuclides into linked DecayChain
 * entries.
 */
package com.miderix.chemistrygen.decaychain;

import com.google.common.collect.Lists;
import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.decay.DecayChain;
import com.miderix.chemistrygen.decay.Nuclide;
import com.miderix.chemistrygen.core.input.DecayChainInput;
import com.miderix.chemistrygen.core.input.IsotopeInput;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.inputs.ChoiceElement;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.inputs.IntegerInput;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the inputs for all three variants. Only the selected variant's inputs are shown, but
 * setProblem fills every one of them.
 */
public class DecayChainForm implements Exercise {
  /**
   * The selected value drives both getElements and getProblem, which cast it to DecayChainVariant.
   */
  private final ChoiceElement variantInput = new ChoiceElement("input_decay_chain_variant", DecayChainVariant.values());
  private final IsotopeInput initialIsotopeInput = new IsotopeInput("input_decay_chain_initial_isotope");
  private final IsotopeInput finalIsotopeInput = new IsotopeInput("input_decay_chain_final_isotope");
  /**
   * Shared by both isotope-finding variants.
   */
  private final IntegerInput alphaCountInput = new IntegerInput("input_decay_chain_number_of_alpha_decays");
  private final IntegerInput betaCountInput = new IntegerInput("input_decay_chain_number_of_beta_decays");
  private final DecayChainInput decayChainInput = new DecayChainInput("input_decay_chain_decay_chain");

  /**
   * Links each nuclide to its successor. The successor goes in the first slot for an alpha step,
   * in the second slot for a beta step, and in neither slot when the step fits neither pattern;
   * the last nuclide gets no successor. An empty list throws on the first get. Example: [mass 238
   * Z 92, 234/90, 234/91] gives 238/92 first→234/90, and 234/90 second→234/91.
   */
  private List<DecayChain> buildDecayChain(List<Nuclide> nuclides) {
    List<DecayChain> decays = new ArrayList<>();
    DecayChain decayChain = new DecayChain(nuclides.get(nuclides.size() - 1), null, null);
    decays.add(decayChain);
    // Walk backwards: a step with mass -4 and charge -2 is an alpha decay, mass 0 and charge +1 a beta decay
    for (int i = nuclides.size() - 2; i >= 0; i--) {
      Nuclide nuclide = nuclides.get(i);
      int atomicNumberDifference = nuclide.getElement().getAtomicNumber() - decayChain.getNuclide().getElement().getAtomicNumber();
      int massNumberDifference = nuclide.getMassNumber() - decayChain.getNuclide().getMassNumber();
      DecayChain first, second;
      if (massNumberDifference == 4 && atomicNumberDifference == 2) {
        first = decayChain;
        second = null;
      } else if (massNumberDifference == 0 && atomicNumberDifference == -1) {
        first = null;
        second = decayChain;
      } else {
        first = null;
        second = null;
      }
      decayChain = new DecayChain(nuclide, first, second);
      decays.add(decayChain);
    }

    // The list was filled from the end, so it is returned as a reversed Guava view to restore the
    // input order.
    return Lists.reverse(decays);
  }

  @Override
  public Translatable getProblem() {
    DecayChainVariant variant = (DecayChainVariant) variantInput.getValue();

    switch (variant) {
      case COUNT_ALPHA_AND_BETA_DECAYS:
        List<Nuclide> decay = decayChainInput.getValue();
        List<DecayChain> decayChain = buildDecayChain(decay);
        // CountDecaysProblem recounts the steps from these links, so a step linked in neither slot
        // is counted as beta.
        return new CountDecaysProblem(decayChain);
      case FIND_FINAL_ISOTOPE:
        Nuclide initialIsotope = initialIsotopeInput.getValue();
        int alphaDecayCount = alphaCountInput.getValue();
        int betaDecayCount = betaCountInput.getValue();
        return new FindFinalIsotopeProblem(initialIsotope, alphaDecayCount, betaDecayCount);
      case FIND_INITIAL_ISOTOPE:
      // Any other variant is handled as finding the initial isotope.
      default:
        Nuclide finalIsotope = finalIsotopeInput.getValue();
        // These variables are reused without declaration because all cases of a switch share one
        // scope.
        alphaDecayCount = alphaCountInput.getValue();
        betaDecayCount = betaCountInput.getValue();
        return new FindInitialIsotopeProblem(finalIsotope, alphaDecayCount, betaDecayCount);
    }
  }

  @Override
  public List<ExerciseInputElement<?>> getElements() {
    List<ExerciseInputElement<?>> elements = new ArrayList<>();
    elements.add(variantInput);
    switch ((DecayChainVariant) variantInput.getValue()) {
      case COUNT_ALPHA_AND_BETA_DECAYS:
        elements.add(decayChainInput);
        break;
      case FIND_FINAL_ISOTOPE:
        elements.add(initialIsotopeInput);
        elements.add(alphaCountInput);
        elements.add(betaCountInput);
        break;
      case FIND_INITIAL_ISOTOPE:
        elements.add(finalIsotopeInput);
        elements.add(alphaCountInput);
        elements.add(betaCountInput);
        break;
    }
    return elements;
  }

  @Override
  public void setProblem(Translatable name) {
    Preconditions.checkNotNull(name);
    // A Translatable that is not a DecayChainProblem throws ClassCastException here.
    DecayChainProblem problem = (DecayChainProblem) name;
    variantInput.setValue(problem.getVariant());

    List<Nuclide> decayChain;
    ExerciseInputElement<List<Nuclide>> element;
    if (problem.getVariant().equals(DecayChainVariant.COUNT_ALPHA_AND_BETA_DECAYS)) {
      List<DecayChain> decays = ((CountDecaysProblem) problem).getDecays();
      element = decayChainInput;
      decayChain = new ArrayList<>();
      for (DecayChain chain : decays) {
        decayChain.add(chain.getNuclide());
      }
    } else {
      // Non-counting variants reset the chain input to an empty list.
      element = decayChainInput;
      decayChain = new ArrayList<>();
    }
    element.setValue(decayChain);
    // All inputs are filled, not only the visible ones, so switching the variant in the form shows
    // values from the same problem. For the isotope variants, the unknown isotope comes from the
    // problem's computed getter.
    initialIsotopeInput.setValue(problem.getInitialIsotope());
    finalIsotopeInput.setValue(problem.getFinalIsotope());
    alphaCountInput.setValue(problem.getAlphaCount());
    betaCountInput.setValue(problem.getBetaCount());
  }
}
