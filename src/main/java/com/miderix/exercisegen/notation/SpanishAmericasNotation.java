/*
 * Notation for six Spanish country keys in LocaleManager; it returns the same symbols as
 * DefaultNotation.
 */
package com.miderix.exercisegen.notation;

public class SpanishAmericasNotation implements NotationSymbols {

  public String decimalSeparator() {
    return ".";
  }

  public String percentFormat() {
    return "c_{\\%w/w}";
  }

  public String massLabel() {
    return "m_{tot}";
  }
}
