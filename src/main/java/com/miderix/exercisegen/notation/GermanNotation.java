/*
 * Notation for the de key: braced comma separator, w for percentages, m_{Lösung} mass label.
 */
package com.miderix.exercisegen.notation;

public class GermanNotation implements NotationSymbols {
  
  public String decimalSeparator() {
    return "{,}";
  }

  public String percentFormat() {
    return "w";
  }

  public String massLabel() {
    return "m_{L\u00f6sung}";
  }

}
