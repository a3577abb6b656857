package com.miderix.exercisegen.latex;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class LatexFormat {

  /**
   * Given two strings, stack them vertically in a LaTeX array.
   * 
   * @param top string to appear on top
   * @param bottom string to appear on the bottom
   * @return both strings stacked in LaTeX
   */
  public static String stackPair(final String top, final String bottom){
    ArrayList<String> list = new ArrayList<String>();
    Preconditions.checkNotNull(top);
    list.add(top);
    Preconditions.checkNotNull(bottom);
    list.add(bottom);
    return stackLines(list);
  }

  /**
   * Stack any number of strings into vertical formation.
   * 
   * @param lines the strings to stack; null entries are skipped
   * @return LaTeX string such that each of <pre>lines</pre> is on a
   * different line
   */
  public static String stackLines(final List<String> lines){
    Preconditions.checkNotNull(lines);
    StringBuilder b = new StringBuilder();
    // \left. opens an invisible left delimiter that pairs with the closing brace \right\}.
    b.append("\\left.\\begin{array}{l}");
    // join is empty before the first kept line, so separators go only between non-null lines; an
    // empty or all-null list gives an empty array.
    String join = "";
    for (String line : lines){
      if (line != null){
        b.append(join).append(line);
        join = " \\\\ ";
      }
    }
    return b.append("\\end{array}\\right\\}").toString();
  }

  /**
   * Formats the coefficient n of a term, followed by the variable unless it is
   * null. With a variable, a coefficient of 1 is omitted; terms not at the
   * start of a line carry an explicit sign. A zero coefficient gives "".
   */
  public static String signedCoefficient(int n, boolean begin_line, String variable){
    StringBuilder b = new StringBuilder();
    // Without a variable the number carries its own minus sign: (5,false) gives +5, (-5,false)
    // gives -5, and 0 gives "".
    if (variable == null){
      if (begin_line == false && n > 0){
        b.append("+");
      }
      if (n != 0){
        b.append(n);
      }
    } else {
      // With variable x: (3,true) gives 3x, (-1,true) gives -x, (1,false) gives +x, (-4,false)
      // gives -4x.
      if (n != 0){
        if (begin_line){
          if (n == -1){
            b.append("-");
          } else if (n != 1){
            b.append(n);
          }
        } else {
          if (n > 0){
            b.append("+");
          } else {
            b.append("-");
          }
          if (Math.abs(n) != 1){
            b.append(Math.abs(n));
          }
        }
        b.append(variable);
      }
    }
    return b.toString();
  }

  public static String fraction(final String top, final String bottom){
    Preconditions.checkNotNull(top);
    Preconditions.checkNotNull(bottom);
    StringBuilder b = new StringBuilder();
    b.append("\\frac{").append(top).append("}{").append(bottom).append("}");
    return b.toString();
  }

  public static String subscript(final String base, final String subscript){
    Preconditions.checkNotNull(base);
    Preconditions.checkNotNull(subscript);
    StringBuilder b = new StringBuilder();
    // Example: subscript("m", "tot") gives m_{tot}.
    b.append(base).append("_{").append(subscript).append("}");
    return b.toString();
  }

  /**
   * Create a table to display columns of data.
   * 
   * @param table the cells of the table, organized into rows
   * @param solidView whether to draw the outer border of the table
   * @return A LaTeX table with the passed data filling the corresponding cells
   */
  public static String table(final String[][] table, final boolean solidView){
    Preconditions.checkNotNull(table);
    for (String[] row : table){
      Preconditions.checkNotNull(row, "Input table contains null.");
      for (String entry : row){
        Preconditions.checkNotNull(entry, "Input table contains null.");
      }
    }
    StringBuilder b = new StringBuilder();
    // ncols is the longest row; shorter rows are padded with empty cells below.
    int nrows = table.length, ncols = 0;
    for (String[] row : table){
      if (row.length > ncols){ 
        ncols = row.length; 
      }
    }
    b.append("\\begin{array}{");
    if (solidView){
      b.append("|");
    }
    // solidView puts bars on both outer sides as well; for 3 columns this gives {|c|c|c|},
    // otherwise {c|c|c}.
    for (int col = 0; col < ncols; ++col){
      b.append("c");
      if (solidView || col != ncols - 1){
        b.append("|");
      }
    }
    b.append("} ");
    if (solidView){
      b.append("\\hline");
    }
    for (int row = 0; row < nrows; ++row){
      // An invisible strut gives every row the same minimum height and depth.
      b.append(" \\rule[-0.5em]{0pt}{1.7em} ");
      int col;
      for (col = 0; col < table[row].length; ++col){
        b.append(table[row][col]);
        // An empty cell gets a 2em invisible rule so the column keeps some width.
        if (table[row][col].isEmpty()){ 
          b.append("\\rule{2em}{0pt}"); 
        }
        if (col != ncols - 1){
          b.append(" & ");
        }
      }
      // Pads a short row to ncols-1 separators: one cell in three columns gets two &.
      while (col < ncols - 1){
        b.append(" & ");
        ++col;
      }
      // Without solidView the last row gets no trailing \\ or \hline, so no rule is drawn under
      // it.
      if (solidView || row != nrows - 1){
        b.append("\\\\");
        b.append("\\hline");
      }
    }
    b.append("\\end{array}");
    return b.toString();
  }

  public static String textBlock(final String text){
    Preconditions.checkNotNull(text);
    StringBuilder b = new StringBuilder();
    b.append("\\text{").append(text).append("}");
    return b.toString();
  }

  public static String degreeSymbol(){ return "^{\\circ}"; }

  public static String parenthesize(final String text){
    Preconditions.checkNotNull(text);
    return "\\left( " + text + " \\right)";
  }
}
