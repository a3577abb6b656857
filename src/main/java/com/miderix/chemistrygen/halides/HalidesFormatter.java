/*
 * Gives the text form of a halide exercise, formatting only the reactant side; formatText is the
 * only method overridden here, so the other formats come from ProblemLatexFormatter.
 */
package com.miderix.chemistrygen.halides;

import com.miderix.chemistrygen.reaction.Term;
import com.miderix.chemistrygen.solver.problems.ProblemLatexFormatter;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;
import com.google.common.base.Preconditions;

public class HalidesFormatter extends ProblemLatexFormatter implements TextFormatter {

    @Override
    public String formatText(Translatable exercise) {
        Preconditions.checkNotNull(exercise);
        HalidesExercise halidesExercise = (HalidesExercise) exercise;

        int firstValence = halidesExercise.getFirstValence();
        // formatCompound comes from ProblemLatexFormatter and is given the first element with its
        // valence.
        String reactants = formatCompound(halidesExercise.getFirstElement(), firstValence) + " + ";

        // List.get(1) needs at least two reactants; with fewer it throws
        // IndexOutOfBoundsException.
        Term secondReactant = halidesExercise.getEquation().getReactants().get(1);
        reactants += secondReactant.getSpecies().getFormulaText();

        return reactants;
    }
}
