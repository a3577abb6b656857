/*
 * Fallback symbols that LocaleManager uses when no locale is set or no key matches.
 */
package com.miderix.exercisegen.notation;

public class DefaultNotation implements NotationSymbols{
  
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
