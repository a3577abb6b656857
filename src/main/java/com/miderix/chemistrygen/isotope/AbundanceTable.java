/*
 * Holds a fixed map from elements to their natural isotopes, each paired with a whole-number
 * percent abundance. The private constructor fills the map once through buildTable. getInstance
 * creates that one table on its first call and returns the same object afterwards, so every caller
 * reads shared lists. getElements lists the covered elements, and getAbundances returns one
 * element's isotope list after checking that the element has an entry.
 */
package com.miderix.chemistrygen.isotope;

import com.google.common.base.Preconditions;
import static com.miderix.chemistrygen.compound.Element.*;
import static java.util.Arrays.asList;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.decay.Nuclide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Table of isotope percent abundances.
 */
public class AbundanceTable {

  /**
   * The singleton instance accessor.
   */
  private static AbundanceTable instance;

  /**
   * Mapping of elements to isotopes with their abundances.
   */
  private final Map<Element, List<IsotopeAbundance>> table;

  /**
   * Constructs the table.
   */
  private AbundanceTable() {
    // The constructor is private, so getInstance is the only path that builds the table.
    table = buildTable();
  }

  /**
   * Returns a table mapping elements to their isotopes with abundances.
   *
   * @return map of abundant isotopes
   */
  private Map<Element, List<IsotopeAbundance>> buildTable() {
    // Because this is a HashMap, getElements gives the elements in hash order, not in the order
    // they are added below.
    Map<Element, List<IsotopeAbundance>> t = new HashMap<>();
    // Each block reuses e for both the map key and every Nuclide in its list, so an isotope always
    // belongs to the element it is filed under.
    Element e;

    e = LITHIUM;
    // IsotopeAbundance rejects any percentage outside 1 to 99. An element with a single isotope at
    // 100 percent therefore cannot be entered. In every list here the percentages add up to 100;
    // for example, lithium gives 93 + 7 = 100.
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 7), 93),
            new IsotopeAbundance(new Nuclide(e, 6), 7))
    );

    e = BORON;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 11), 81),
            new IsotopeAbundance(new Nuclide(e, 10), 19))
    );

    e = NEON;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 20), 91),
            new IsotopeAbundance(new Nuclide(e, 22), 9))
    );

    e = MAGNESIUM;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 24), 79),
            new IsotopeAbundance(new Nuclide(e, 25), 10),
            new IsotopeAbundance(new Nuclide(e, 26), 11))
    );

    e = SILICON;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 28), 92),
            new IsotopeAbundance(new Nuclide(e, 29), 5),
            new IsotopeAbundance(new Nuclide(e, 30), 3))
    );

    e = SULFUR;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 32), 95),
            new IsotopeAbundance(new Nuclide(e, 33), 1),
            new IsotopeAbundance(new Nuclide(e, 34), 4))
    );

    e = CHLORINE;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 35), 76),
            new IsotopeAbundance(new Nuclide(e, 37), 24))
    );

    e = POTASSIUM;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 39), 93),
            new IsotopeAbundance(new Nuclide(e, 41), 7))
    );

    e = CHROMIUM;
    // The order inside each list is the order of the asList arguments, not mass order; chromium-52
    // comes before chromium-50 here.
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 52), 84),
            new IsotopeAbundance(new Nuclide(e, 50), 4),
            new IsotopeAbundance(new Nuclide(e, 53), 10),
            new IsotopeAbundance(new Nuclide(e, 54), 2))
    );

    e = IRON;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 56), 92),
            new IsotopeAbundance(new Nuclide(e, 54), 6),
            new IsotopeAbundance(new Nuclide(e, 57), 2))
    );

    e = COPPER;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 63), 69),
            new IsotopeAbundance(new Nuclide(e, 65), 31))
    );

    e = GALLIUM;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 69), 60),
            new IsotopeAbundance(new Nuclide(e, 71), 40))
    );

    e = BROMINE;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 79), 51),
            new IsotopeAbundance(new Nuclide(e, 81), 49))
    );

    e = RUBIDIUM;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 85), 72),
            new IsotopeAbundance(new Nuclide(e, 87), 28))
    );

    e = STRONTIUM;
    // The first entry is not always the most abundant one: strontium starts with mass 84 at 1
    // percent, while 88 holds 82. The four values add up to 1 + 10 + 7 + 82 = 100.
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 84), 1),
            new IsotopeAbundance(new Nuclide(e, 86), 10),
            new IsotopeAbundance(new Nuclide(e, 87), 7),
            new IsotopeAbundance(new Nuclide(e, 88), 82))
    );

    e = SILVER;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 107), 51),
        new IsotopeAbundance(new Nuclide(e, 109), 49))
    );

    e = INDIUM;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 113), 4),
            new IsotopeAbundance(new Nuclide(e, 115), 96))
    );

    e = ANTIMONY;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 121), 57),
            new IsotopeAbundance(new Nuclide(e, 123), 43))
    );

    e = TUNGSTEN;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 182), 26),
            new IsotopeAbundance(new Nuclide(e, 183), 14),
            new IsotopeAbundance(new Nuclide(e, 184), 31),
            new IsotopeAbundance(new Nuclide(e, 186), 29))
    );

    e = RHENIUM;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 185), 37),
            new IsotopeAbundance(new Nuclide(e, 187), 63))
    );

    e = IRIDIUM;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 191), 39),
            new IsotopeAbundance(new Nuclide(e, 193), 61))
    );

    e = THALLIUM;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 203), 30),
            new IsotopeAbundance(new Nuclide(e, 205), 70))
    );

    e = LEAD;
    t.put(e,
        asList(new IsotopeAbundance(new Nuclide(e, 204), 1),
            new IsotopeAbundance(new Nuclide(e, 206), 26),
            new IsotopeAbundance(new Nuclide(e, 207), 21),
            new IsotopeAbundance(new Nuclide(e, 208), 52))
    );

    // The map itself is stored. Lists built with asList are fixed-size, so adding to or removing
    // from them throws an exception.
    return t;
  }

  public static AbundanceTable getInstance() {
    // The instance is created on the first call, and later calls return the same object without
    // rebuilding.
    if (instance == null) {
      instance = new AbundanceTable();
    }
    return instance;
  }

  public Set<Element> getElements() {
    // A keySet view is backed by the map, so removing an element through it also removes that
    // element's entry from the table.
    return table.keySet();
  }

  public List<IsotopeAbundance> getAbundances(Element element) {
    // A null element throws NullPointerException. An element with no entry fails the next check
    // with IllegalArgumentException rather than returning null, so callers can consult getElements
    // first.
    Preconditions.checkNotNull(element);
    Preconditions.checkArgument(table.containsKey(element));
    // The stored list itself is returned, and every caller sees the same instance.
    return table.get(element);
  }

}
