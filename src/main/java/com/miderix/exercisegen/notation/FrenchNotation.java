/*
 * Notation for the fr key: braced comma separator, \%m percentages, m_{solution} mass label.
 */
package com.miderix.exercisegen.notation;

public class FrenchNotation implements NotationSymbols {

  public String decimalSeparator() {
    return "{,}";
  }

  public String percentFormat() {
    return "\\%m";
  }

  public String massLabel(){
    return "m_{solution}";
  }    
}
