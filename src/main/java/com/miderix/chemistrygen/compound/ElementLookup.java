/*
 * Answers element queries by scanning the Element enum's constants in declaration order, and
 * builds fixed or filtered element subsets in that same order.
 */
package com.miderix.chemistrygen.compound;

import com.google.common.base.Preconditions;
import java.util.ArrayList;
import java.util.List;

public class ElementLookup {
  public ElementLookup() {
  }

  public Element findElementByNumber(int number) {
    Element[] elements = Element.values();
    // The upper bound is the last constant's atomic number, so the enum must end with its highest
    // element; a number in range that no constant carries still reaches the
    // IllegalArgumentException below.
    Preconditions.checkArgument(number > 0);
    Preconditions.checkArgument(number <= elements[elements.length - 1].getAtomicNumber());
    for (Element elem : elements) {
      if (elem.getAtomicNumber() == number) {
        return elem;
      }
    }
    throw new IllegalArgumentException();
  }

  public Element findElementBySymbol(String symbol) {
    Preconditions.checkNotNull(symbol);
    // Matching uses equals, so it is exact and case-sensitive; a null symbol fails checkNotNull
    // with NullPointerException and an unknown one throws IllegalArgumentException.
    Preconditions.checkArgument(!symbol.isEmpty());
    for (Element elem : Element.values()) {
      if (elem.getSymbol().equals(symbol)) {
        return elem;
      }
    }
    throw new IllegalArgumentException();
  }

  public int getMaxAtomicNumber() {
    Element[] elements = Element.values();
    return elements[elements.length - 1].getAtomicNumber();
  }

  public Element[] getNobleGases() {
    return new Element[]{Element.HELIUM, Element.NEON, Element.ARGON, Element.KRYPTON, Element.XENON,
        Element.RADON};
  }

  public Element[] getElementsFromGroup13() {
    List<Element> output = new ArrayList<Element>();
    // Helium is dropped here by identity whatever its group value, while getSBlockElements adds it
    // explicitly.
    for (Element elem : Element.values()) {
      if (elem.getGroup() >= 13) {
        if (!elem.equals(Element.HELIUM)) {
          output.add(elem);
        }
      }
    }
    return output.toArray(new Element[0]);
  }

  public Element[] getSBlockElements() {
    List<Element> output = new ArrayList<Element>();
    for (Element elem : Element.values()) {
      if (elem.getGroup() == 1 || elem.getGroup() == 2 || elem.equals(Element.HELIUM)) {
        output.add(elem);
      }
    }
    return output.toArray(new Element[0]);
  }
}
