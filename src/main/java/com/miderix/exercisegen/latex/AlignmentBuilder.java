/*
 * Collects LaTeX lines in order and renders them as one align environment, chaining consecutive
 * distinct lines with equals signs.
 */
package com.miderix.exercisegen.latex;

import com.google.common.base.Preconditions;

import java.util.ArrayList;

public class AlignmentBuilder {

  private ArrayList<String> lines;

  public AlignmentBuilder() { lines = new ArrayList<String>(); }

  public void addLine(String line){
    Preconditions.checkNotNull(line);
    lines.add(line);
  }

  // Joins the lines into an align block; a line equal to its predecessor is skipped.
  public String toLatex(){
    StringBuilder b = new StringBuilder();
    b.append("\\begin{align}");
    if (!lines.isEmpty()){
      b.append(lines.get(0));
      boolean markPlaced = false;
      for (int i = 1; i < lines.size(); ++i){
        if (!lines.get(i).equals(lines.get(i-1))){
          b.append(" ");
          if (!markPlaced) { b.append("&"); markPlaced = true; }
          // For lines a, b, b, c the body becomes a &= \\ &= b = \\ &= c, while an empty list
          // gives just the begin and end tags.
          b.append("= \\\\ &= ").append(lines.get(i));
        }
      }
    }
    return b.append("\\end{align}").toString();
  }
}
