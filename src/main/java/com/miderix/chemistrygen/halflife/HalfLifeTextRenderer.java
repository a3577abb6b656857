/*
 * Turns a half-life exercise into LaTeX strings in three forms: formatText lists the given
 * quantities and the unknown, formatLatex writes the full worked solution inside an align
 * environment, and formatHtml gives only the answer equation. Each of these casts its Translatable
 * to BaseHalfLifeExercise and branches on its variant. The private helpers come in threes per
 * quantity (a symbol, a value with its unit, and an equation joining them), so each quantity is
 * spelled the same way everywhere. The class keeps no state, and formula and nuclideFormula need
 * no exercise at all.
 */
package com.miderix.chemistrygen.halflife;

import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;
import app.util.IntMath;

public class HalfLifeTextRenderer implements TextFormatter {
  private String finalMassSymbol() {
    return "m_{t}";
  }
  /**
   * Masses carry a gram unit, and time and half-life below carry an hour unit. Each unit is
   * appended through LatexFormat.textBlock after the number's decimal string.
   */
  private String finalMassValue(BaseHalfLifeExercise exercise) {
    return exercise.getFinalMass().toDecimalString() + LatexFormat.textBlock("g");
  }
  private String finalMassEquation(BaseHalfLifeExercise exercise) {
    return finalMassSymbol() + " = " + finalMassValue(exercise);
  }

  private String halfLifeSymbol() {
    return "T_{1/2}";
  }
  private String halfLifeValue(BaseHalfLifeExercise exercise) {
    return exercise.getHalfLife().toDecimalString() + LatexFormat.textBlock("h");
  }
  private String halfLifeEquation(BaseHalfLifeExercise exercise) {
    return halfLifeSymbol() + " = " + halfLifeValue(exercise);
  }

  private String initialMassSymbol() {
    return "m_{0}";
  }
  private String initialMassValue(BaseHalfLifeExercise exercise) {
    return exercise.getInitialMass().toDecimalString() + LatexFormat.textBlock("g");
  }
  private String initialMassEquation(BaseHalfLifeExercise exercise) {
    return initialMassSymbol() + " = " + initialMassValue(exercise);
  }

  private String timeSymbol() {
    return "t";
  }
  private String timeValue(BaseHalfLifeExercise exercise) {
    return exercise.getTime().toDecimalString() + LatexFormat.textBlock("h");
  }
  private String timeEquation(BaseHalfLifeExercise exercise) {
    return timeSymbol() + " = " + timeValue(exercise);
  }

  @Override
  public String formatText(Translatable translatable) {
    // Passing any Translatable that is not a BaseHalfLifeExercise makes this cast throw
    // ClassCastException, and the same holds in formatLatex and formatHtml.
    BaseHalfLifeExercise exercise = (BaseHalfLifeExercise)translatable;
    switch (exercise.getVariant()) {
    case CALCULATE_FINAL_MASS:
      // Lines are joined with the LaTeX line break, written as four backslashes in Java source.
      // The three known quantities come first, and the asked quantity comes last as "symbol = ?".
      return
        halfLifeEquation(exercise)
        + " \\\\ "
        + initialMassEquation(exercise)
        + " \\\\ "
        + timeEquation(exercise)
        + " \\\\ "
        + finalMassSymbol()
        + " = ?";
    case CALCULATE_INITIAL_MASS:
      return
        halfLifeEquation(exercise)
        + " \\\\ "
        + finalMassEquation(exercise)
        + " \\\\ "
        + timeEquation(exercise)
        + " \\\\ "
        + initialMassSymbol()
        + " = ?";
    case CALCULATE_HALF_LIFE:
      return
        initialMassEquation(exercise)
        + " \\\\ "
        + finalMassEquation(exercise)
        + " \\\\ "
        + timeEquation(exercise)
        + " \\\\ "
        + halfLifeSymbol()
        + " = ?";
    case CALCULATE_TIME:
      return
        halfLifeEquation(exercise)
        + " \\\\ "
        + initialMassEquation(exercise)
        + " \\\\ "
        + finalMassEquation(exercise)
        + " \\\\ "
        + timeSymbol()
        + " = ?";
    }
    // Reached only for a variant outside the four cases, which yields an empty string.
    return "";
  }

  @Override
  public String formatLatex(Translatable translatable) {
    BaseHalfLifeExercise exercise = (BaseHalfLifeExercise)translatable;
    // The general formula opens the align block with its single "=" turned into "&=", so that
    // every later step lines up on its equals sign.
    String latex = "\\begin{align}" + formula().replace("=", "&=") + " \\\\ ";
    switch (exercise.getVariant()) {
    case CALCULATE_FINAL_MASS:
      // Final mass is shown in four steps: the values substituted into the formula, the exponent
      // t/T replaced by the half-life count, the power written as 1 over IntMath.power(2, count),
      // and finally the stored final mass. All numbers come from the exercise, so its masses, time
      // and count must already agree, since nothing here computes or checks them. With a count of
      // 3, the second step reads (1/2)^{3}.
      latex += finalMassSymbol() + " &= "
        + initialMassValue(exercise) + " \\cdot "
        + LatexFormat.parenthesize(LatexFormat.fraction("1", "2")) + "^{"
        + LatexFormat.fraction(timeValue(exercise), halfLifeValue(exercise)) + "}"
        + " \\\\ "
        + finalMassSymbol() + " &= "
        + initialMassValue(exercise) + " \\cdot "
        + LatexFormat.parenthesize(LatexFormat.fraction("1", "2")) + "^{"
        + exercise.getHalfLifeCount() + "}"
        + " \\\\ "
        + finalMassSymbol() + " &= "
        + initialMassValue(exercise) + " \\cdot "
        + LatexFormat.fraction("1", String.valueOf(
            IntMath.power(2, exercise.getHalfLifeCount())))
        + " \\\\ "
        + finalMassSymbol() + " &= "
        + finalMassValue(exercise);
      break;
    case CALCULATE_INITIAL_MASS:
      // Starts like the final-mass case but keeps m_0 symbolic. The closing steps multiply the
      // final mass by the same power of two to isolate m_0, then show the stored initial mass.
      latex += finalMassValue(exercise) + " &= "
        + initialMassSymbol() + " \\cdot "
        + LatexFormat.parenthesize(LatexFormat.fraction("1", "2")) + "^{"
        + LatexFormat.fraction(timeValue(exercise), halfLifeValue(exercise)) + "}"
        + " \\\\ "
        + finalMassValue(exercise) + " &= "
        + initialMassSymbol() + " \\cdot "
        + LatexFormat.parenthesize(LatexFormat.fraction("1", "2")) + "^{"
        + exercise.getHalfLifeCount() + "}"
        + " \\\\ "
        + finalMassValue(exercise) + " &= "
        + initialMassSymbol() + " \\cdot "
        + LatexFormat.fraction("1", String.valueOf(
            IntMath.power(2, exercise.getHalfLifeCount())))
        + " \\\\ "
        + finalMassValue(exercise) + " \\cdot "
        + String.valueOf(IntMath.power(2, exercise.getHalfLifeCount())) + " &= "
        + initialMassSymbol() + " \\\\ "
        + initialMassSymbol() + " &= "
        + initialMassValue(exercise);
      break;
    case CALCULATE_HALF_LIFE:
      // Both masses are known and T stays symbolic. The equation is divided by m_0, the ratio is
      // shown as 1 over initialMass.divide(finalMass, 2), and that is equated to (1/2) raised to
      // the half-life count. With a count of 3, the following lines read 3 &= t over T, then 3 · T
      // &= t, then T &= t over 3, before the stored half-life.
      latex += finalMassValue(exercise) + " &= "
        + initialMassValue(exercise) + " \\cdot "
        + LatexFormat.parenthesize(LatexFormat.fraction("1", "2")) + "^{"
        + LatexFormat.fraction(timeValue(exercise), halfLifeSymbol()) + "}"
        + " \\\\ "
        + LatexFormat.fraction(finalMassValue(exercise), initialMassValue(exercise)) + " &= "
        + LatexFormat.parenthesize(LatexFormat.fraction("1", "2")) + "^{"
        + LatexFormat.fraction(timeValue(exercise), halfLifeSymbol()) + "}"
        + " \\\\ "
        + LatexFormat.fraction("1",
            exercise.getInitialMass().divide(exercise.getFinalMass(), 2).toDecimalString()) + " &= "
        + LatexFormat.parenthesize(LatexFormat.fraction("1", "2")) + "^{"
        + LatexFormat.fraction(timeValue(exercise), halfLifeSymbol()) + "}"
        + " \\\\ "
        + LatexFormat.parenthesize(LatexFormat.fraction("1", "2")) + "^{"
        + exercise.getHalfLifeCount() + "}"
        + " &= "
        + LatexFormat.parenthesize(LatexFormat.fraction("1", "2")) + "^{"
        + LatexFormat.fraction(timeValue(exercise), halfLifeSymbol()) + "}"
        + " \\\\ "
        + exercise.getHalfLifeCount() + " &= "
        + LatexFormat.fraction(timeValue(exercise), halfLifeSymbol())
        + " \\\\ "
        + exercise.getHalfLifeCount() + " \\cdot " + halfLifeSymbol()
        + " &= " + timeValue(exercise)
        + " \\\\ "
        + halfLifeSymbol() + " &= "
        + LatexFormat.fraction(timeValue(exercise), String.valueOf(exercise.getHalfLifeCount()))
        + " \\\\ "
        + halfLifeSymbol() + " &= " + halfLifeValue(exercise);
      break;
    case CALCULATE_TIME:
      // Mirrors the half-life case, with T given as a value and t kept symbolic. The last steps
      // multiply the half-life count by the half-life to get t, then show the stored time.
      latex += finalMassValue(exercise) + " &= "
        + initialMassValue(exercise) + " \\cdot "
        + LatexFormat.parenthesize(LatexFormat.fraction("1", "2")) + "^{"
        + LatexFormat.fraction(timeSymbol(), halfLifeValue(exercise)) + "}"
        + " \\\\ "
        + LatexFormat.fraction(finalMassValue(exercise), initialMassValue(exercise)) + " &= "
        + LatexFormat.parenthesize(LatexFormat.fraction("1", "2")) + "^{"
        + LatexFormat.fraction(timeSymbol(), halfLifeValue(exercise)) + "}"
        + " \\\\ "
        + LatexFormat.fraction("1",
            exercise.getInitialMass().divide(exercise.getFinalMass(), 2).toDecimalString()) + " &= "
        + LatexFormat.parenthesize(LatexFormat.fraction("1", "2")) + "^{"
        + LatexFormat.fraction(timeSymbol(), halfLifeValue(exercise)) + "}"
        + " \\\\ "

        + LatexFormat.parenthesize(LatexFormat.fraction("1", "2")) + "^{"
        + exercise.getHalfLifeCount() + "}"
        + " &= "
        + LatexFormat.parenthesize(LatexFormat.fraction("1", "2")) + "^{"
        + LatexFormat.fraction(timeSymbol(), halfLifeValue(exercise)) + "}"
        + " \\\\ "
        + exercise.getHalfLifeCount() + " &= "
        + LatexFormat.fraction(timeSymbol(), halfLifeValue(exercise))
        + " \\\\ "
        + exercise.getHalfLifeCount() + " \\cdot " + halfLifeValue(exercise)
        + " &= " + timeSymbol()
        + " \\\\ "
        + timeSymbol() + " &= "
        + timeValue(exercise);
      break;
    }
    // Every branch appends its steps and breaks, so the block is closed once here. A variant
    // outside the cases leaves only the general formula line inside the block.
    return latex + "\\end{align}";
  }

  @Override
  public String formatHtml(Translatable translatable) {
    // Only the answer line is returned, for example "t = " plus the time with its hour unit. The
    // default case covers CALCULATE_TIME and any other variant.
    BaseHalfLifeExercise exercise = (BaseHalfLifeExercise)translatable;
    switch (exercise.getVariant()) {
      case CALCULATE_FINAL_MASS: return finalMassEquation(exercise);
      case CALCULATE_INITIAL_MASS: return initialMassEquation(exercise);
      case CALCULATE_HALF_LIFE: return halfLifeEquation(exercise);
      default: return timeEquation(exercise);
    }
  }

  /**
   * The general decay law m_t = m_0 · (1/2)^{t/T}, built from the same symbol helpers the
   * exercises use. It opens every worked solution and is one of the tutorial formulas.
   */
  public String formula() {
    return finalMassSymbol() + " = "
      + initialMassSymbol() + " \\cdot "
      + LatexFormat.parenthesize(LatexFormat.fraction("1", "2")) + "^{"
      + LatexFormat.fraction(timeSymbol(), halfLifeSymbol()) + "}";
  }

  /**
   * The same law written for nuclide counts: N_t and N_0 are spelled out inline, while the time
   * and half-life reuse the shared symbols.
   */
  public String nuclideFormula() {
    return "N_{t} = "
      + "N_{0} \\cdot "
      + LatexFormat.parenthesize(LatexFormat.fraction("1", "2")) + "^{"
      + LatexFormat.fraction(timeSymbol(), halfLifeSymbol()) + "}";
  }
}
