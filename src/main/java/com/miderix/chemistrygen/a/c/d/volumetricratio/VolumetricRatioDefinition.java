/*
 * Ties the volumetric ratio exercise together: VolumetricRatioGenerator builds problems,
 * VolumetricRatioRenderer formats them and VolumetricRatioInputs maps them to editable inputs.
 * Each difficulty selection pairs a list of AtomCount categories with an integer range. The
 * generator draws one value from the range to seed the random ratio. It then keeps drawing
 * reactions until the known species falls in one of the listed categories.
 */
package com.miderix.chemistrygen.a.c.d.volumetricratio;

import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.chemistrygen.solver.steps.ExerciseSequence;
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

/**
 * Definition of an exercise for finding volumetric ratio of reactants and products.
 */
public class VolumetricRatioDefinition implements ExerciseDefinition {
    @Override
    public LabelResolver getResolver() {
        return new VolumetricRatioGenerator();
    }

    @Override
    public TextFormatter getFormatter() {
        return new VolumetricRatioRenderer();
    }

    @Override
    public ExercisePart[] getParts() {
        // Four text parts, keyed text_1 to text_4, are added in that order.
        List<ExercisePart> parts = new ArrayList<>();
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_4"));
        return parts.toArray(new ExercisePart[0]);
    }

    @Override
    public Exercise getExercise() {
        return new VolumetricRatioInputs();
    }

    @Override
    public String getId() {
        return "volumetric_ratio_of_reactants_and_products";
    }

    @Override
    public ExerciseSequence getEasySelection() {
        // Easy problems accept known species with one or two atoms, and the range 1 to 1 fixes the
        // value handed to RandomDecimalGenerator.
        List<AtomCount> labels = new ArrayList<>();
        labels.add(AtomCount.SINGLE_ATOM);
        labels.add(AtomCount.TWO_ATOMS);
        return new ExerciseSequence(new ElementList<>(labels), new IntRange(1, 1));
    }

    @Override
    public ExerciseSequence getHardSelection() {
        // Hard problems accept only formulas with brackets, with a range value of 2.
        return new ExerciseSequence(new ElementList<>(AtomCount.FORMULA_WITH_BRACKETS), new IntRange(2,
                2));
    }

    @Override
    public ExerciseSequence getMediumSelection() {
        // Medium problems accept species with more than two atoms, again with a range value of 1.
        return new ExerciseSequence(new ElementList<>(AtomCount.MORE_THAN_TWO_ATOMS), new IntRange(1,
                1));
    }

    @Override
    public ExerciseSequence getUnspecifiedSelection() {
        // Unspecified difficulty accepts every AtomCount category and a range value from 1 to 2.
        return new ExerciseSequence(new ElementList<>(AtomCount.values()), new IntRange(1, 2));
    }
}
