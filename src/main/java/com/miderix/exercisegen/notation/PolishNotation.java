/*
 * Notation for the pl key: braced comma separator, c_{\%} percentages, m_{r} mass label.
 */
package com.miderix.exercisegen.notation;

public class PolishNotation implements NotationSymbols {
  
  public String decimalSeparator() {
    return "{,}";
  }

  public String percentFormat() {
    return "c_{\\%}";
  }

  public String massLabel() {
    return "m_{r}";
  }
}
