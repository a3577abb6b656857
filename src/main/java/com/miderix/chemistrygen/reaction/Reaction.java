package com.miderix.chemistrygen.reaction;

import com.google.common.base.Preconditions;
import app.util.IntMath;
import com.miderix.chemistrygen.compound.Element;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A chemical equation: pairs of reactants and products.
 */
public class Reaction {

  /**
   * The reactants which turn into products.
   */
  private final List<Term> reactants;
  /**
   * The products of the reaction.
   */
  private final List<Term> products;

  /**
   * Constructs a reaction.
   *
   * @param reactants the reactants which turn into products
   * @param products the products of the reaction
   */
  public Reaction(List<Term> reactants, List<Term> products) {
    Preconditions.checkNotNull(reactants);
    Preconditions.checkNotNull(products);
    Preconditions.checkArgument(!reactants.isEmpty());
    Preconditions.checkArgument(!products.isEmpty());
    // Both lists are stored as given rather than copied, so changes the caller makes to them
    // afterwards show up in this reaction.
    this.reactants = reactants;
    this.products = products;
  }

  private static String formatSide(List<Term> reactants) {
    StringBuilder builder = new StringBuilder();
    boolean first = true;
    for (Term reactant : reactants) {
      // Terms are joined by " + ", so two terms format as "A + 2B".
      if (!first) builder.append(" + ");
      builder.append(reactant.format());
      first = false;
    }
    return builder.toString();
  }

  /**
   * Helper function which counts atoms of a specific element in one side of an equation by summing
   * the coefficient of each reactant or product multiplied by the number of atoms of the element
   * which reactant holds.
   *
   * @param reactants a list of stoichiometric pairs
   * @param element an element to count its atoms
   * @return the number of atoms of element in reactants
   */
  private static int countAtoms(Element element, List<Term> reactants) {
    int terms = 0;
    for (Term product : reactants) {
      // Each term adds its coefficient times its count of the element: a coefficient of 3 on a
      // species holding 2 of it contributes 6.
      terms += product.getCoefficient() * product.getSpecies().getAtomCountOf(element);
    }
    return terms;
  }

  /**
   * Computes the greatest common divisor of all coefficients in the reaction.
   *
   * @see Balancer#adjustCoefficients()
   *
   * @return greatest common divisor of the coefficients
   */
  private int coefficientGcd() {
    List<Integer> coefficients = new ArrayList<>();
    for (Term r : getReactants()) {
      coefficients.add(r.getCoefficient());
    }
    for (Term p : getProducts()) {
      coefficients.add(p.getCoefficient());
    }
    // Indexes 0 and 1 exist as long as each side holds at least one term, which the constructor
    // checks.
    int gcd = IntMath.gcd(coefficients.get(0), coefficients.get(1));
    for (int i = 2; i < coefficients.size(); ++i) {
      gcd = IntMath.gcd(gcd, coefficients.get(i));
    }
    return gcd;
  }

  /**
   * Balances the reaction and returns the balanced equation.
   *
   * @see Balancer
   *
   * @return a balanced equation describable by chemical equations
   */
  public Reaction balance() {
    Balancer balancer = new Balancer(this);
    return balancer.balance();
  }

  /**
   * Formats an equation into a string.
   *
   * @return equation representation.
   */
  public String toEquation() {
    String eqn = "";
    eqn += formatSide(reactants);
    // This is the LaTeX command \longrightarrow. The doubled backslash in the Java literal yields
    // a single backslash.
    eqn += " \\longrightarrow ";
    eqn += formatSide(products);
    return eqn;
  }

  public String getReactantsText() {
    return formatSide(reactants);
  }

  public String getProductsText() {
    return formatSide(products);
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) return false;
    if (!(o instanceof Reaction)) return false;
    if (o == this) return true;

    Reaction other = (Reaction) o;
    // List equality depends on order, so the same terms listed in another order make an unequal
    // reaction.
    return reactants.equals(other.reactants)
        && products.equals(other.products);
  }

  /**
   * Returns a list of all elements mentioned in the reaction.
   *
   * @return elements which are present in either side of the reaction.
   */
  public Collection<Element> getElements() {
    // The LinkedHashSet drops repeats and keeps first-seen order, reactants before products.
    // Balancer uses this order to break ties.
    Set<Element> elements = new LinkedHashSet<>();
    for (Term reactant : getReactants()) {
      elements.addAll(reactant.getSpecies().getElements());
    }
    for (Term product : getProducts()) {
      elements.addAll(product.getSpecies().getElements());
    }
    return elements;
  }

  /**
   * Counts atoms of a specific element in reactants.
   *
   * @param element an element
   * @return number of atoms
   */
  public int countInReactants(Element element) {
    Preconditions.checkNotNull(element);
    return countAtoms(element, reactants);
  }

  /**
   * Counts atoms of a specific element in products.
   *
   * @param element an element
   * @return number of atoms
   */
  public int countInProducts(Element element) {
    Preconditions.checkNotNull(element);
    return countAtoms(element, products);
  }

  @Override
  public int hashCode() {
    int hc = 1;
    hc = 31 * hc + reactants.hashCode();
    hc = 31 * hc + products.hashCode();
    return hc;
  }

  public final List<Term> getProducts() {
    return products;
  }

  public final List<Term> getReactants() {
    return reactants;
  }

  /**
   * Returns a new reaction where all coefficients are equal to one.
   *
   * @see Balancer#Balancer(Reaction)
   *
   * @return a reaction with all coefficients as 1.
   */
  public Reaction withUnitCoefficients() {
    List<Term> rTerms = new ArrayList<>();
    for (Term r : reactants) {
      // Fresh terms let the copy be scaled without touching the original coefficients. The
      // Substance objects themselves are shared.
      rTerms.add(new Term(1, r.getSpecies()));
    }

    List<Term> pTerms = new ArrayList<>();
    for (Term r : products) {
      pTerms.add(new Term(1, r.getSpecies()));
    }

    return new Reaction(rTerms, pTerms);
  }

  /**
   * Determines if number of atoms is equal in both sides and the coefficients are minimal.
   *
   * @return equality of element counts and minimality of coefficients
   */
  public boolean isBalanced() {
    // number of atoms on both sides must match
    for (Element element : getElements()) {
      // A count mismatch ends the check early. After that, the common-divisor test rejects scaled
      // results such as 4, 2, 4, whose divisor is 2.
      if (countInReactants(element) != countInProducts(element)) return false;
    }
    // coefficients must be minimal
    return (coefficientGcd() == 1);
  }

}
