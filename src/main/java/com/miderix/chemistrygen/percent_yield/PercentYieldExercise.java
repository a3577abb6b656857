/*
 * Declares the percent yield exercise: its generator, answer formatter and input form, four
 * tutorial parts ending in the yield formula, its id and its difficulty selections. Each selection
 * is an ExerciseSequence of allowed AtomCount categories plus an IntRange. PercentYieldGenerator
 * keeps a reaction only when its chosen reactant and product both fall in those categories, and it
 * draws from the range to seed the random reactant amount.
 */
package com.miderix.chemistrygen.percent_yield;

import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.chemistrygen.solver.steps.ExerciseSequence;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.model.ElementList;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class PercentYieldExercise implements ExerciseDefinition {

    private final static String TEXT_1 = "text_1";
    private final static String TEXT_2 = "text_2";
    private final static String TEXT_3 = "text_3";

    @Override
    public LabelResolver getResolver() {
        return new PercentYieldGenerator();
    }

    @Override
    public TextFormatter getFormatter() {
        return new PercentYieldAnswer();
    }

    @Override
    public ExercisePart[] getParts() {
        List<ExercisePart> result = new ArrayList<>();
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, TEXT_1));
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, TEXT_2));
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, TEXT_3));
        // The formula part is m_r over m_t, times 100%, the same division that formatCalculation
        // in PercentYieldAnswer fills in with the produced and theoretical masses.
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, LatexFormat.fraction("m_{r}", "m_{t}") + " \\cdot 100\\%"));

        return result.toArray(new ExercisePart[0]);
    }

    @Override
    public Exercise getExercise() {
        return new PercentYieldInputs();
    }

    @Override
    public String getId() {
        return "percent_yield_of_reaction";
    }

    @Override
    public ExerciseSequence getEasySelection() {
        List<AtomCount> steps = new ArrayList<>();
        steps.add(AtomCount.SINGLE_ATOM);
        steps.add(AtomCount.TWO_ATOMS);

        // Easy allows one-atom and two-atom species and fixes the range at 1.
        return new ExerciseSequence(new ElementList<>(steps), new IntRange(1, 1));
    }

    @Override
    public ExerciseSequence getHardSelection() {
        List<AtomCount> steps = new ArrayList<>();
        steps.add(AtomCount.MORE_THAN_TWO_ATOMS);
        steps.add(AtomCount.FORMULA_WITH_BRACKETS);

        // Hard allows species with more than two atoms or with brackets and fixes the range at 2.
        return new ExerciseSequence(new ElementList<>(steps), new IntRange(2, 2));
    }

    @Override
    public ExerciseSequence getMediumSelection() {
        List<AtomCount> steps = new ArrayList<>();
        steps.add(AtomCount.MORE_THAN_TWO_ATOMS);

        return new ExerciseSequence(new ElementList<>(steps), new IntRange(1, 1));
    }

    @Override
    public ExerciseSequence getUnspecifiedSelection() {
        // Unspecified allows every AtomCount category and ranges from 1 to 2.
        return new ExerciseSequence(new ElementList<>(AtomCount.values()), new IntRange(1, 2));
    }
}
