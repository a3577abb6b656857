package com.miderix.chemistrygen.reaction;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.formula.Substance;

import java.util.ArrayList;
import java.util.List;

/**
 * A chemical equation builder. Used to build reactions without having to define them as a single
 * chain of statements.
 */
public class ReactionBuilder {

  /**
   * Reactants which are input to form products.
   */
  private List<Term> reactants = new ArrayList<>();
  /**
   * Products of the reaction.
   */
  private List<Term> products = new ArrayList<>();

  /**
   * Adds a reaction product to the term list.
   *
   * @param coefficient stoichiometric coefficient
   * @param s product chemical to add
   * @return the builder, for chaining usage
   */
  public ReactionBuilder addProduct(int coefficient, Substance s) {
    // The same two checks run again in the Term constructor.
    Preconditions.checkNotNull(s);
    Preconditions.checkArgument(coefficient > 0);
    products.add(new Term(coefficient, s));
    return this;
  }

  /**
   * Adds a reaction product to the term list. Uses 1 for the coefficient.
   *
   * @param s product chemical to add
   * @return the builder, for chaining usage
   */
  public ReactionBuilder addProduct(Substance s) {
    addProduct(1, s);
    return this;
  }

  /**
   * Adds a reactant to the term list.
   *
   * @param coefficient stoichiometric coefficient
   * @param s reactant chemical to add
   * @return the builder, for chaining usage
   */
  public ReactionBuilder addReactant(int coefficient, Substance s) {
    Preconditions.checkNotNull(s);
    Preconditions.checkArgument(coefficient > 0);
    reactants.add(new Term(coefficient, s));
    return this;
  }

  /**
   * Adds a reactant to the term list. Uses 1 for the coefficient.
   *
   * @param s reactant chemical to add
   * @return the builder, for chaining usage
   */
  public ReactionBuilder addReactant(Substance s) {
    addReactant(1, s);
    return this;
  }

  /**
   * Builds the reaction.
   *
   * @return the built reaction
   */
  public Reaction build() {
    // The builder's own lists go into the reaction uncopied. Adding terms after build therefore
    // also changes every reaction already built from this builder.
    return new Reaction(reactants, products);
  }

}
