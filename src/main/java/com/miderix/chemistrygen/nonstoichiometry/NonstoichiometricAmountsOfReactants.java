/*
 * Declares the nonstoichiometric-amounts exercise, with NonstoichiometricGenerator as resolver,
 * NonstoichiometricRenderer as formatter, NonstoichiometricInputs as the input form and four text
 * parts in fixed order. Each difficulty getter returns an ExerciseSequence that holds a list of
 * allowed AtomCount categories and an IntRange of bounds. NonstoichiometricGenerator uses the
 * bounds to seed its random ratio generators. It keeps drawing reactions until the left, second
 * and right species all fall into listed categories, so a shorter list rejects more draws.
 */
package com.miderix.chemistrygen.nonstoichiometry;

import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.chemistrygen.solver.steps.ExerciseSequence;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.ElementList;

import java.util.ArrayList;
import java.util.List;

public class NonstoichiometricAmountsOfReactants implements ExerciseDefinition {
    @Override
    public LabelResolver getResolver() {
        return new NonstoichiometricGenerator();
    }

    @Override
    public TextFormatter getFormatter() {
        return new NonstoichiometricRenderer();
    }

    @Override
    public ExercisePart[] getParts() {
        List<ExercisePart> part_list = new ArrayList<ExercisePart>();

        part_list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
        part_list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));
        part_list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));
        part_list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_4"));

        List<ExercisePart> statement_array = part_list;
        return statement_array.toArray(new ExercisePart[]{});
    }

    @Override
    public Exercise getExercise() {
        return new NonstoichiometricInputs();
    }

    @Override
    public String getId() {
        return "nonstoichiometric_amounts_of_reactants";
    }    @Override
    public ExerciseSequence getEasySelection() {
        // Easy accepts only species that fall into SINGLE_ATOM or TWO_ATOMS, with both bounds set
        // to 1.
        List<AtomCount> steps = new ArrayList<AtomCount>();
        steps.add(AtomCount.SINGLE_ATOM);
        steps.add(AtomCount.TWO_ATOMS);
        return new ExerciseSequence(new ElementList<>(steps), new IntRange(1, 1));
    }

    @Override
    public ExerciseSequence getHardSelection() {
        List<AtomCount> steps = new ArrayList<AtomCount>();
        steps.add(AtomCount.MORE_THAN_TWO_ATOMS);
        steps.add(AtomCount.FORMULA_WITH_BRACKETS);
        return new ExerciseSequence(new ElementList<>(steps), new IntRange(2, 2));
    }

    @Override
    public ExerciseSequence getMediumSelection() {
        List<AtomCount> steps = new ArrayList<AtomCount>();
        // Medium lists a single category, so all three species of an accepted problem must fall
        // into MORE_THAN_TWO_ATOMS.
        steps.add(AtomCount.MORE_THAN_TWO_ATOMS);
        return new ExerciseSequence(new ElementList<>(steps), new IntRange(1, 1));
    }

    @Override
    public ExerciseSequence getUnspecifiedSelection() {
        // Every AtomCount value is listed, so the generator's category check passes for any
        // category that categoryOf returns.
        AtomCount[] steps = AtomCount.values();
        return new ExerciseSequence(new ElementList<>(steps), new IntRange(1, 2));
    }
}
