/*
 * Formats a neutralization exercise. formatText writes a fill-in equation in LaTeX syntax, with
 * blank coefficients and a wide blank in place of the missing compound. formatLatex shows the
 * missing compound's formula above the full equation from ReactionLatexBuilder. formatHtml returns
 * the reaction's plain equation. All of these expect reactant 0 to be the acid, reactant 1 the
 * base and product 0 the salt.
 */
package com.miderix.chemistrygen.neutralization;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.balancing.ReactionLatexBuilder;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.formula.Substance;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

/**
 * Converts a neutralization exercise to renderable formats.
 */
public class NeutralizationRenderer implements TextFormatter {
    /**
     * Single blank for coefficients.
     */
    private String shortBlank() {
        // An escaped underscore plus a space, so LaTeX prints a single short blank.
        return "\\_ ";
    }

    /**
     * Blank for chemical compounds (significant width).
     */
    private String longBlank() {
        // Three escaped underscores, wider than the coefficient blank, to stand in for a whole
        // formula.
        return "\\_\\_\\_";
    }

    @Override
    public String formatText(Translatable label) {
        Preconditions.checkNotNull(label);
        NeutralizationExercise exercise = (NeutralizationExercise) label;
        String exText = "";
        // Read by position; a reaction with fewer than two reactants or no products throws
        // IndexOutOfBoundsException here.
        Substance acid = exercise.getReaction().getReactants().get(0).getSpecies();
        Substance base = exercise.getReaction().getReactants().get(1).getSpecies();
        Substance salt = exercise.getReaction().getProducts().get(0).getSpecies();
        // Coefficient for reactant 1
        exText += shortBlank();
        // Reactant 1
        exText += exercise.getVariant().equals(NeutralizationVariant.MISSING_ACID) ? longBlank() : acid.getFormulaText();
        // Explicit equation order
        exText += " + ";
        // Coefficient for reactant 2
        exText += shortBlank();
        // Reactant 2
        exText += exercise.getVariant().equals(NeutralizationVariant.MISSING_BASE) ? longBlank() : base.getFormulaText();
        // Transition symbol
        exText += " \\longrightarrow ";
        // Coefficient for product 1
        exText += shortBlank();
        // Product 1
        exText += exercise.getVariant().equals(NeutralizationVariant.MISSING_SALT) ? longBlank() : salt.getFormulaText();
        // Explicit equation order
        exText += " + ";
        // Coefficient for product 2
        exText += shortBlank();
        // Product 2
        exText += Compound.fromFormula("H2O").getFormulaText();
        return exText;
    }

    @Override
    public String formatLatex(Translatable label) {
        Preconditions.checkNotNull(label);
        NeutralizationExercise exercise = (NeutralizationExercise) label;
        // A one-column centered array stacks the answer formula over the equation, with an escaped
        // space as an empty row between them.
        String latexExercise = "\\begin{array}{c}";
        // Substance starting the equation
        switch (exercise.getVariant()) {
            case MISSING_ACID:
                latexExercise += exercise.getReaction().getReactants().get(0).getSpecies().getFormulaText();
                break;
            case MISSING_BASE:
                latexExercise += exercise.getReaction().getReactants().get(1).getSpecies().getFormulaText();
                break;
            case MISSING_SALT:
                latexExercise += exercise.getReaction().getProducts().get(0).getSpecies().getFormulaText();
                break;
        }
        // New line
        latexExercise += " \\\\ \\ \\\\ ";
        // Neutralization equation latex
        latexExercise += new ReactionLatexBuilder(exercise.getReaction()).toLatex();
        // End alignment group
        latexExercise += "\\end{array}";
        return latexExercise;
    }

    @Override
    public String formatHtml(Translatable label) {
        Preconditions.checkNotNull(label);
        // The exercise as an equation
        return ((NeutralizationExercise) label).getReaction().toEquation();
    }
}
