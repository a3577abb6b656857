package com.miderix.chemistrygen.reaction;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.formula.Substance;

/**
 * A pair describing stoichiometry.
 */
public class Term {

  /**
   * The number of moles in the reaction.
   */
  private int coefficient;
  /**
   * The reactant or product.
   */
  private final Substance species;

  /**
   * Constructs a term.
   *
   * @param coefficient the number of moles in the reaction
   * @param species the reactant or product
   */
  public Term(int coefficient, Substance species) {
    // The coefficient is a whole mole count that format prints in front of the formula, except
    // when it is 1.
    Preconditions.checkArgument(coefficient > 0);
    Preconditions.checkNotNull(species);
    this.coefficient = coefficient;
    this.species = species;
  }

  /**
   * Formats the term as a string.
   *
   * @return equation representation.
   */
  public String format() {
    String formatted = "";
    // A coefficient of 1 is left implicit: coefficient 2 gives "2" followed by the formula text,
    // and coefficient 1 gives the formula text alone.
    if (coefficient != 1) {
      formatted += coefficient;
    }
    formatted += species.getFormulaText();
    return formatted;
  }

  public Substance getSpecies() {
    return species;
  }

  public int getCoefficient() {
    return coefficient;
  }

  public void setCoefficient(int coefficient) {
    Preconditions.checkArgument(coefficient > 0);
    this.coefficient = coefficient;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) return false;
    if (!(o instanceof Term)) return false;
    if (o == this) return true;

    Term other = (Term) o;
    return coefficient == other.coefficient
        && species.equals(other.species);
  }

  @Override
  public int hashCode() {
    // The coefficient is part of the hash, so calling setCoefficient on a term held in a hashed
    // collection leaves it filed under its old hash.
    int hc = 1;
    hc = 31 * hc + coefficient;
    hc = 31 * hc + species.hashCode();
    return hc;
  }

}
