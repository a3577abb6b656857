/*
 * Builds lists of balanced reactions once, from compounds and ions supplied by the CompoundCatalog
 * singleton, and serves them from one lazily created catalog. Each builder fills a ReactionBuilder
 * with reactants and products, builds it and stores the result of balance(). The lists cover
 * element pair syntheses, acid and hydroxide neutralisations, hydrocarbon combustion and metal
 * oxidation; getAllReactions concatenates them.
 */
package com.miderix.chemistrygen.compound;

import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.formula.FormulaTerm;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.reaction.ReactionBuilder;
import java.util.ArrayList;
import java.util.List;

public class ReactionCatalog {
  private static ReactionCatalog instance;
  private final List<Reaction> groupOneReactions;
  private final List<Reaction> groupTwoReactions;
  private final List<Reaction> pairReactions;
  private final List<Reaction> combinationReactions;
  private final List<Reaction> oxideReactions;
  private final List<Reaction> oxygenReactions;

  /**
   * Each builder reads only CompoundCatalog, not the other lists, so this order does not change
   * the results; it differs from the order getAllReactions uses.
   */
  private ReactionCatalog() {
    groupOneReactions = buildGroupOneReactions();
    groupTwoReactions = buildGroupTwoReactions();
    pairReactions = buildPairReactions();
    oxideReactions = buildOxideReactions();
    oxygenReactions = buildOxygenReactions();
    combinationReactions = buildCombinationReactions();
  }

  /**
   * One reaction per cation and anion pair: the cation's element and the anion's elemental form
   * react to give their salt. Anions whose elemental form is null are skipped, so the count is
   * cations times usable anions.
   */
  private List<Reaction> buildPairReactions() {
    Ion[] cations = CompoundCatalog.getInstance().getMonoatomicCations();
    Ion[] anions = CompoundCatalog.getInstance().getMonoatomicAnions();
    List<Reaction> reactions = new ArrayList<Reaction>();
    for (Ion cation : cations) {
      for (Ion anion : anions) {
        Compound anionGas = CompoundCatalog.getInstance().elementalFormOf(anion);
        if (anionGas == null) {
          continue;
        }
        ReactionBuilder builder = new ReactionBuilder();
        builder.addReactant(cation.getElement());
        builder.addReactant(anionGas);
        builder.addProduct(CompoundCatalog.getInstance().makeSalt(cation, anion));
        reactions.add(builder.build().balance());
      }
    }
    return reactions;
  }

  /**
   * Reads each halide's first element as the cation and its second as the anion; a salt listed as
   * Na then Cl gives Na + Cl2 -> salt before balancing.
   */
  private List<Reaction> buildCombinationReactions() {
    List<Reaction> reactions = new ArrayList<Reaction>();
    List<Compound> saltList = new ArrayList<Compound>();
    saltList.addAll(CompoundCatalog.getInstance().getFluorides());
    saltList.addAll(CompoundCatalog.getInstance().getChlorides());
    saltList.addAll(CompoundCatalog.getInstance().getBromides());
    saltList.addAll(CompoundCatalog.getInstance().getIodides());
    for (Compound salt : saltList) {
      Element cation = salt.getElements().get(0);
      Element anion = salt.getElements().get(1);
      ArrayList<FormulaTerm> anionTerms = new ArrayList<FormulaTerm>();
      anionTerms.add(new FormulaTerm(anion, 2));
      Compound anionGas = new Compound(anionTerms);
      ReactionBuilder builder = new ReactionBuilder();
      builder.addReactant(cation);
      builder.addReactant(anionGas);
      builder.addProduct(salt);
      reactions.add(builder.build().balance());
    }
    return reactions;
  }

  /**
   * Every alkane, alkene and alkyne reacts with O2 to give CO2 and H2O; for CH4 the balanced form
   * is CH4 + 2 O2 -> CO2 + 2 H2O.
   */
  private List<Reaction> buildOxideReactions() {
    List<Compound> organicMoleculeslist = new ArrayList<Compound>();
    organicMoleculeslist.addAll(CompoundCatalog.getInstance().getAlkanes());
    organicMoleculeslist.addAll(CompoundCatalog.getInstance().getAlkenes());
    organicMoleculeslist.addAll(CompoundCatalog.getInstance().getAlkynes());
    List<Reaction> reactions = new ArrayList<Reaction>();
    for (Compound molecule : organicMoleculeslist) {
      ReactionBuilder builder = new ReactionBuilder();
      builder.addReactant(molecule);
      builder.addReactant(Compound.fromFormula("O2"));
      builder.addProduct(Compound.fromFormula("CO2"));
      builder.addProduct(Compound.fromFormula("H2O"));
      reactions.add(builder.build().balance());
    }
    return reactions;
  }

  /**
   * For each given anion and each monoatomic cation, the anion's hydrogen acid and the cation's
   * hydroxide give their salt and water; anions form the outer loop, so results are grouped by
   * anion.
   */
  private List<Reaction> buildWaterReactions(Ion[] anions) {
    CompoundCatalog catalog = CompoundCatalog.getInstance();
    Ion[] cations = catalog.getMonoatomicCations();
    List<Reaction> reactions = new ArrayList<Reaction>();
    for (Ion anion : anions) {
      for (Ion cat : cations) {
        ReactionBuilder builder = new ReactionBuilder();
        builder.addReactant(catalog.hydrogenAcidOf(anion));
        builder.addReactant(catalog.hydroxideOf(cat));
        builder.addProduct(catalog.makeSalt(cat, anion));
        builder.addProduct(Compound.fromFormula("H2O"));
        reactions.add(builder.build().balance());
      }
    }
    return reactions;
  }

  private List<Reaction> buildGroupOneReactions() {
    Ion[] anions = CompoundCatalog.getInstance().getMonoatomicAnions();
    return buildWaterReactions(anions);
  }

  /**
   * Same neutralisation as buildGroupOneReactions, but over polyatomic anions.
   */
  private List<Reaction> buildGroupTwoReactions() {
    Ion[] anions = CompoundCatalog.getInstance().getPolyatomicAnions();
    return buildWaterReactions(anions);
  }

  /**
   * The first listed element of each oxide is taken as the metal that reacts with O2.
   */
  private List<Reaction> buildOxygenReactions() {
    List<Compound> oxides = CompoundCatalog.getInstance().getOxides();
    List<Reaction> reactions = new ArrayList<Reaction>();
    for (Compound oxide : oxides) {
      Element metal = oxide.getElements().get(0);
      ReactionBuilder builder = new ReactionBuilder();
      builder.addReactant(metal);
      builder.addReactant(Compound.fromFormula("O2"));
      builder.addProduct(oxide);
      reactions.add(builder.build().balance());
    }
    return reactions;
  }

  /**
   * Returns a new list on each call, so adding to it leaves the catalog's lists unchanged, while
   * the getters below return the stored lists themselves.
   */
  public List<Reaction> getAllReactions() {
    List<Reaction> output = new ArrayList<Reaction>();
    output.addAll(groupOneReactions);
    output.addAll(groupTwoReactions);
    output.addAll(pairReactions);
    output.addAll(oxideReactions);
    output.addAll(oxygenReactions);
    output.addAll(combinationReactions);
    return output;
  }

  public static ReactionCatalog getInstance() {
    if (instance == null) {
      instance = new ReactionCatalog();
    }
    return instance;
  }

  public List<Reaction> getCombinationReactions() {
    return combinationReactions;
  }

  public List<Reaction> getGroupOneReactions() {
    return groupOneReactions;
  }

  public List<Reaction> getGroupTwoReactions() {
    return groupTwoReactions;
  }

  public List<Reaction> getOxygenReactions() {
    return oxygenReactions;
  }
}
