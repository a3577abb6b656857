/*
 * Notation for the en_AU key; it returns the same three symbols as DefaultNotation.
 */
package com.miderix.exercisegen.notation;

public class AustralianNotation implements NotationSymbols{
  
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
