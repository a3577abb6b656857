/*
 * Renders a BalancingExercise three ways: plain text shows the reaction with every coefficient set
 * to one, LaTeX shows the full step-by-step derivation, and HTML shows the equation as stored.
 * Each method casts its argument, so any other Translatable fails with ClassCastException.
 */
package com.miderix.chemistrygen.balancing;

import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;
import com.google.common.base.Preconditions;

public class BalancingFormatter implements TextFormatter {
    @Override
    public String formatText(Translatable exercise) {
        Preconditions.checkNotNull(exercise);
        BalancingExercise balancingExercise = (BalancingExercise) exercise;
        return balancingExercise.getReaction().withUnitCoefficients().toEquation();
    }

    @Override
    public String formatLatex(Translatable exercise) {
        Preconditions.checkNotNull(exercise);
        BalancingExercise balancingExercise = (BalancingExercise) exercise;
        // ReactionLatexBuilder.toLatex keeps adjusting coefficients until the reaction is
        // balanced, writing one block of element counts per pass.
        return new ReactionLatexBuilder(balancingExercise.getReaction()).toLatex();
    }

    @Override
    public String formatHtml(Translatable exercise) {
        Preconditions.checkNotNull(exercise);
        return ((BalancingExercise) exercise).getReaction().toEquation();
    }
}
