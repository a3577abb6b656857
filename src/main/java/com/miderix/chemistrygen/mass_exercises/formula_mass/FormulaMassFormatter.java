/*
 * Renders a FormulaMassAnswer in three forms: plain text shows the compound's formula, LaTeX shows
 * a mass equation built by MassEquation, and HTML shows the computed mass.
 */
package com.miderix.chemistrygen.mass_exercises.formula_mass;

import com.miderix.chemistrygen.formula.MassEquation;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

public class FormulaMassFormatter implements TextFormatter {
    @Override
    public String formatText(Translatable answer) {
        // Each method casts its argument, so passing any other Translatable throws a
        // ClassCastException.
        final FormulaMassAnswer formula_mass_answer = (FormulaMassAnswer) answer;
        return formula_mass_answer.getFormula().getFormulaText();
    }
    @Override
    public String formatLatex(Translatable answer) {
        final FormulaMassAnswer formula_mass_answer = (FormulaMassAnswer) answer;
        // This is the only output that shows the working; the text form gives just the formula,
        // and the HTML form gives just the result.
        return new MassEquation(formula_mass_answer.getFormula()).toLatex();
    }
    @Override
    public String formatHtml(Translatable answer) {
        final FormulaMassAnswer formula_mass_answer = (FormulaMassAnswer) answer;
        // The HTML form is getMolarMass() of the compound followed by a "u" text block built with
        // the LaTeX helper.
        return formula_mass_answer.getFormula().getMolarMass() + LatexFormat.textBlock("u");
    }
}
