/*
 * Notation for the en_UK key; it returns the same three symbols as DefaultNotation.
 */
package com.miderix.exercisegen.notation;

public class BritishNotation implements NotationSymbols{
  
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
