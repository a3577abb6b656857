/*
 * Notation for the ru key: braced comma separator, \omega percentages, m_{p} mass label.
 */
package com.miderix.exercisegen.notation;

public class RussianNotation implements NotationSymbols {
  
  public String decimalSeparator() {
    return "{,}";
  }

  public String percentFormat() {
    return "\\omega";
  }

  public String massLabel() {
    return "m_{p}";
  }
}
