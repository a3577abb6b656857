/*
 * Notation for es_CR; the comma is braced so LaTeX math mode sets it as a decimal mark without
 * punctuation space.
 */
package com.miderix.exercisegen.notation;

public class CostaRicanNotation implements NotationSymbols {

  public String decimalSeparator() {
    return "{,}";
  }

  public String percentFormat() {
    return "c_{\\%w/w}";
  }

  public String massLabel() {
    return "m_{tot}";
  }
}
