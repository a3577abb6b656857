package com.miderix.chemistrygen.reaction;

import com.google.common.base.Preconditions;
import app.util.IntMath;
import com.miderix.chemistrygen.compound.Element;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Balances a reaction by repeatedly scaling the terms of one unbalanced element at a time. It
 * works on its own unit-coefficient copy, leaving the reaction passed in unchanged.
 */
public class Balancer {


  /**
   * Mutable reaction to balance.
   */
  private Reaction reaction;

  /**
   * List of all elements, ordered in such a way as to maximize the chance of a correct coefficient
   * in only one pass.
   *
   * @see #adjustCoefficients()
   */
  private final List<Element> speciesOrder;

  /**
   * A reaction balancing procedure.
   *
   * @param r a reaction
   */
  public Balancer(Reaction r) {
    Preconditions.checkNotNull(r);
    // work on a unit-coefficient copy to prevent mutation of the passed reaction
    this.reaction = r.withUnitCoefficients();

    // The order is computed once. Use counts depend only on which terms hold an element, not on
    // coefficients, so later scaling cannot make it stale.
    this.speciesOrder = computeSpeciesOrder();
  }

  /**
   * Solves for the order of terms which requires minimal number of iterations. The returned ordered
   * collection should be tried in order and then the reaction balanced. The idea is to balance
   * elements that have the strongest likelihood of being used once only, then solve the easier
   * elements.
   *
   * @return list of elements, most minimally interchangeable the frontmost
   */
  private List<Element> computeSpeciesOrder() {
    // get list of all elements
    Collection<Element> elements = reaction.getElements();
    // count appearances of elements in the reaction
    HashMap<Element, Integer> useCount = countSpeciesUse(elements);
    // sort based on count
    List<Element> sorted = new ArrayList<>(elements);
    // Elements are sorted by ascending use count, so those found in the fewest terms come first.
    // The sort is stable, so ties keep the first-seen order from getElements.
    Collections.sort(sorted, (a, b) -> useCount.get(a) - useCount.get(b));
    return sorted;
  }

  /**
   * Counts the number of terms in which each element appears in the reaction.
   *
   * @param allElements all elements in the reaction
   * @return for each element, number of terms it appears in
   */
  private HashMap<Element, Integer> countSpeciesUse(Collection<Element> allElements) {
    HashMap<Element, Integer> useCount = new HashMap<>();
    for (Element e : allElements) {
      int c = 0;
      for (Term r : reaction.getReactants()) {
        // This counts terms, not atoms: oxygen in H2O and O2 counts 2 whatever the subscripts.
        if (r.getSpecies().getAtomCountOf(e) == 0) continue;
        ++c;
      }
      for (Term r : reaction.getProducts()) {
        if (r.getSpecies().getAtomCountOf(e) == 0) continue;
        ++c;
      }
      useCount.put(e, c);
    }
    return useCount;
  }


  /**
   * Scales the terms of the first unbalanced element so both sides reach the least common
   * multiple of their atom counts.
   */
  public void adjustCoefficients() {
    // tracks whether adjustment broke out of the for loop
    boolean adjusted = false;
    // try adjusting terms for each element
    for (Element element : speciesOrder) {
      int r = reaction.countInReactants(element);
      int p = reaction.countInProducts(element);
      // already balanced
      if (r == p) continue;

      // find least common multiple of both sides to match coefficients
      int lcm = IntMath.lcm(r, p);

      // scale all terms (r,p) to lcm
      for (Term rt : reaction.getReactants()) {
        if (rt.getSpecies().getAtomCountOf(element) == 0) continue;
        // Every term holding the element on a side is scaled by the same factor. With a common
        // multiple of 6, r = 2 triples each such reactant coefficient and p = 3 doubles each
        // product coefficient.
        rt.setCoefficient(rt.getCoefficient() * lcm / r);
        adjusted = true;
      }
      for (Term pt : reaction.getProducts()) {
        if (pt.getSpecies().getAtomCountOf(element) == 0) continue;
        pt.setCoefficient(pt.getCoefficient() * lcm / p);
        adjusted = true;
      }

      // don't iterate once an adjustment has been made
      if (adjusted) break;
    }
  }

  /**
   * Performs the balance, which affects only the reaction from its construction. Will continuously
   * adjust coefficients until the reaction is minimally balanced.
   *
   * @see Reaction#isBalanced()
   *
   * @return the stored reaction after balance operations
   */
  public Reaction balance() {
    while (!reaction.isBalanced()) {
      adjustCoefficients();
    }
    return reaction;
  }

  public List<Element> getSpeciesOrder() {
    return speciesOrder;
  }

  /**
   * This mutates the stored reaction just as balance does, so once either has run, a later call
   * counts 0 steps.
   */
  public int countBalanceSteps() {
    int count = 0;
    while (!reaction.isBalanced()) {
      ++count;
      adjustCoefficients();
    }
    return count;
  }

  /**
   * Returns the working reaction itself, not a copy.
   */
  public Reaction getReaction() {
    return reaction;
  }

}
