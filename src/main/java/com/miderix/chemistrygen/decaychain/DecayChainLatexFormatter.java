/*
 * Renders decay chain problems as LaTeX strings for three outputs: formatText gives the problem
 * statement, formatLatex gives a step-by-step working, and formatHtml gives the value the variant
 * asks for. Each entry point casts the Translatable to DecayChainProblem and switches on its
 * variant. The counting variant reads the link list from CountDecaysProblem, while the isotope
 * variants use only the two isotopes and the two counts. All output is assembled by plain string
 * concatenation.
 */
package com.miderix.chemistrygen.decaychain;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.decay.DecayChain;
import com.miderix.chemistrygen.decay.Nuclide;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

import java.util.List;

public class DecayChainLatexFormatter implements TextFormatter {
  /**
   * Writes one alignat row per adjacent pair: the nuclide before, an arrow, the nuclide after, the
   * mass and atomic number differences written out, and the decay type. Example: mass 238 Z 92
   * followed by 234/90 gives superscript 234 - 238 = -4, subscript 90 - 92 = -2, and \alpha. A
   * list of zero or one entries yields an empty alignat.
   */
  private String buildDecayStepsLatex(List<DecayChain> decays) {
    StringBuilder result = new StringBuilder();
    result.append("\\begin{alignat}{7}");
    boolean first = true;
    for (int i = 1; i < decays.size(); i++) {
      Nuclide nuclideBefore = decays.get(i - 1).getNuclide();
      Nuclide nuclideAfter = decays.get(i).getNuclide();

      // A line break is added only between rows, so no trailing break is emitted.
      if (!first) {
        result.append(" \\\\ ");
      }
      result.append("&& ");
      result.append(nuclideBefore.toLatex());
      result.append(" && \\longrightarrow && ");
      result.append(nuclideAfter.toLatex());
      result.append(" && : & \\quad {{}^{");
      result.append(nuclideAfter.getMassNumber());
      result.append(" - ");
      result.append(nuclideBefore.getMassNumber());
      result.append(" = ");
      result.append(nuclideAfter.getMassNumber() - nuclideBefore.getMassNumber());
      result.append("}_{");
      result.append(nuclideAfter.getElement().getAtomicNumber());
      result.append(" - ");
      result.append(nuclideBefore.getElement().getAtomicNumber());
      result.append(" = ");
      result.append(nuclideAfter.getElement().getAtomicNumber() - nuclideBefore.getElement().getAtomicNumber());
      result.append("}}");
      result.append(" && : && \\quad ");
      // Same rule as CountDecaysProblem: when the later link equals the earlier link's first
      // branch the step is alpha, and anything else is labelled beta.
      if (decays.get(i).equals(decays.get(i - 1).getFirst())) {
        result.append("\\alpha");
      } else {
        result.append("\\beta");
      }
      first = false;
    }
    result.append("\\end{alignat}");
    return result.toString();
  }

  /**
   * Joins the nuclides in list order with arrows, without any surrounding environment.
   */
  private String buildChainText(List<DecayChain> decays) {
    StringBuilder result = new StringBuilder();
    boolean first = true;
    for (DecayChain decayChain : decays) {
      if (!first) {
        result.append(" \\longrightarrow ");
      }
      result.append(decayChain.getNuclide().toLatex());
      first = false;
    }
    return result.toString();
  }

  /**
   * Builds four aligned lines from the initial isotope toward the final one: the formula with the
   * counts times 4 and 2, the products worked out, the resulting numbers on a placeholder X, and
   * finally the real nuclide. Terms for a zero count are omitted. Example: 238/92 with 2 alpha and
   * 1 beta gives 238 - 2·4 over 92 - 2·2 + 1·1, then 238 - 8 over 92 - 4 + 1, then 230 over 89.
   */
  private String buildFindFinalLatex(DecayChainProblem decayChainProblem) {
    Nuclide initialIsotope = decayChainProblem.getInitialIsotope();
    Nuclide finalIsotope = decayChainProblem.getFinalIsotope();
    int alphaCount = decayChainProblem.getAlphaCount();
    int betaCount = decayChainProblem.getBetaCount();

    String latex = "\\begin{align}";
    latex += initialIsotope.toLatex();
    latex += " &\\longrightarrow \\ldots \\longrightarrow ";
    latex += "{{}^{";
    latex += initialIsotope.getMassNumber();
    if (alphaCount != 0) {
      latex += " - ";
      latex += alphaCount;
      latex += " \\cdot 4";
    }
    latex += "}_{";
    latex += initialIsotope.getElement().getAtomicNumber();
    if (alphaCount != 0) {
      latex += " - ";
      latex += alphaCount;
      latex += " \\cdot 2";
    }
    if (betaCount != 0) {
      latex += " + ";
      latex += betaCount;
      latex += " \\cdot 1";
    }
    latex += "}\\text{X}}";
    latex += " \\\\ ";

    latex += initialIsotope.toLatex();
    latex += " &\\longrightarrow \\ldots \\longrightarrow ";
    latex += "{{}^{";
    latex += initialIsotope.getMassNumber();
    if (alphaCount != 0) {
      latex += " - ";
      latex += alphaCount * 4;
    }
    latex += "}_{";
    latex += initialIsotope.getElement().getAtomicNumber();
    if (alphaCount != 0) {
      latex += " - ";
      latex += alphaCount * 2;
    }
    if (betaCount != 0) {
      latex += " + ";
      latex += betaCount;
    }
    latex += "}\\text{X}}";
    latex += " \\\\ ";

    latex += initialIsotope.toLatex();
    latex += " &\\longrightarrow \\ldots \\longrightarrow ";
    latex += "{{}^{";
    // The third line takes its numbers from getFinalIsotope, which FindFinalIsotopeProblem
    // computes from the same counts.
    latex += finalIsotope.getMassNumber();
    latex += "}_{";
    latex += finalIsotope.getElement().getAtomicNumber();
    latex += "}\\text{X}}";
    latex += " \\\\ ";

    latex += initialIsotope.toLatex();
    latex += " &\\longrightarrow \\ldots \\longrightarrow ";
    latex += finalIsotope.toLatex();
    latex += "\\end{align}";
    return latex;
  }

  /**
   * Mirrors buildFindFinalLatex but works backwards from the final isotope: alpha terms are added,
   * beta terms are subtracted, and the unknown nuclide sits left of each arrow. Example: final
   * 230/89 with 2 alpha and 1 beta gives 230 + 2·4 over 89 + 2·2 - 1·1, then 230 + 8 over 89 + 4 -
   * 1, then 238 over 92.
   */
  private String buildFindInitialLatex(DecayChainProblem decayChainProblem) {
    Nuclide initialIsotope = decayChainProblem.getInitialIsotope();
    Nuclide finalIsotope = decayChainProblem.getFinalIsotope();
    int alphaCount = decayChainProblem.getAlphaCount();
    int betaCount = decayChainProblem.getBetaCount();

    String latex = "\\begin{align}";
    latex += "{{}^{";
    latex += finalIsotope.getMassNumber();
    if (alphaCount != 0) {
      latex += " + ";
      latex += alphaCount;
      latex += " \\cdot 4";
    }
    latex += "}_{";
    latex += finalIsotope.getElement().getAtomicNumber();
    if (alphaCount != 0) {
      latex += " + ";
      latex += alphaCount;
      latex += " \\cdot 2";
    }
    if (betaCount != 0) {
      latex += " - ";
      latex += betaCount;
      latex += " \\cdot 1";
    }
    latex += "}\\text{X}}";
    latex += " &\\longrightarrow \\ldots \\longrightarrow ";
    latex += finalIsotope.toLatex();
    latex += " \\\\ ";

    latex += "{{}^{";
    latex += finalIsotope.getMassNumber();
    if (alphaCount != 0) {
      latex += " + ";
      latex += alphaCount * 4;
    }
    latex += "}_{";
    latex += finalIsotope.getElement().getAtomicNumber();
    if (alphaCount != 0) {
      latex += " + ";
      latex += alphaCount * 2;
    }
    if (betaCount != 0) {
      latex += " - ";
      latex += betaCount;
    }
    latex += "}\\text{X}}";
    latex += " &\\longrightarrow \\ldots \\longrightarrow ";
    latex += finalIsotope.toLatex();
    latex += " \\\\ ";

    latex += "{{}^{";
    latex += initialIsotope.getMassNumber();
    latex += "}_{";
    latex += initialIsotope.getElement().getAtomicNumber();
    latex += "}\\text{X}}";
    latex += " &\\longrightarrow \\ldots \\longrightarrow ";
    latex += finalIsotope.toLatex();
    latex += " \\\\ ";

    latex += initialIsotope.toLatex();
    latex += " &\\longrightarrow \\ldots \\longrightarrow ";
    latex += finalIsotope.toLatex();
    latex += "\\end{align}";
    return latex;
  }

  /**
   * Two lines, the alpha count and then the beta count, separated by a LaTeX line break.
   */
  private String buildParameters(DecayChainProblem decayChainProblem) {
    String result = "\\alpha = ";
    result += decayChainProblem.getAlphaCount();
    result += " \\\\ ";
    result += "\\beta = ";
    result += decayChainProblem.getBetaCount();
    return result;
  }

  @Override
  public String formatText(Translatable translatable) {
    Preconditions.checkNotNull(translatable);
    DecayChainProblem decayChainProblem = (DecayChainProblem) translatable;
    // The counting variant's statement is just the chain itself, with no parameter lines.
    if (decayChainProblem.getVariant().equals(DecayChainVariant.COUNT_ALPHA_AND_BETA_DECAYS)) {
      return buildChainText(((CountDecaysProblem) decayChainProblem).getDecays());
    }

    // The isotope variants show the known nuclide with a question mark on the unknown side, then
    // the two counts underneath.
    String latex = "\\begin{array}{c}";
    switch (decayChainProblem.getVariant()) {
      case FIND_FINAL_ISOTOPE:
        latex += decayChainProblem.getInitialIsotope().toLatex();
        latex += " \\longrightarrow ?";
        break;
      case FIND_INITIAL_ISOTOPE:
      default:
        latex += "? \\longrightarrow ";
        latex += decayChainProblem.getFinalIsotope().toLatex();
    }
    latex += " \\\\ ";
    latex += buildParameters(decayChainProblem);
    latex += "\\end{array}";
    return latex;
  }

  @Override
  public String formatLatex(Translatable translatable) {
    Preconditions.checkNotNull(translatable);
    DecayChainProblem decayChainProblem = (DecayChainProblem) translatable;
    switch (decayChainProblem.getVariant()) {
      case FIND_FINAL_ISOTOPE:
        return buildFindFinalLatex(decayChainProblem);
      case FIND_INITIAL_ISOTOPE:
        return buildFindInitialLatex(decayChainProblem);
      case COUNT_ALPHA_AND_BETA_DECAYS:
        return buildDecayStepsLatex(((CountDecaysProblem) decayChainProblem).getDecays());
    }
    // Reached only for a variant not listed in the switch, which is then rendered like finding the
    // initial isotope.
    return buildFindInitialLatex(decayChainProblem);
  }

  @Override
  public String formatHtml(Translatable translatable) {
    Preconditions.checkNotNull(translatable);
    DecayChainProblem decayChainProblem = (DecayChainProblem) translatable;
    Nuclide nuclide;
    // For the isotope variants this returns the nuclide being asked for; for the counting variant
    // it returns the two counts.
    switch (decayChainProblem.getVariant()) {
      case FIND_FINAL_ISOTOPE:
        nuclide = decayChainProblem.getFinalIsotope();
        break;
      case COUNT_ALPHA_AND_BETA_DECAYS:
        return buildParameters(decayChainProblem);
      case FIND_INITIAL_ISOTOPE:
      default:
        nuclide = decayChainProblem.getInitialIsotope();
    }
    return nuclide.toLatex();
  }
}
