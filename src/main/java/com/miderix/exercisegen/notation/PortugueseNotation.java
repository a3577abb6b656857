/*
 * Notation for the pt key: braced comma separator, \%(m/m) percentages, m_{t} mass label.
 */
package com.miderix.exercisegen.notation;

public class PortugueseNotation implements NotationSymbols {
  
  public String decimalSeparator() {
    return "{,}";
  }

  public String percentFormat() {
    return "\\%(m/m)";
  }

  public String massLabel() {
    return "m_{t}";
  }
}
