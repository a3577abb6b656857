/*
 * Three LaTeX fragments that each locale notation supplies: decimal separator, percentage symbol
 * and mass label.
 */
package com.miderix.exercisegen.notation;

public interface NotationSymbols{
  public abstract String decimalSeparator();
  public abstract String percentFormat();
  public abstract String massLabel();
}
