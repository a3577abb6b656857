/*
 * Describes the shells and subshells exercise: it names the generator, renderer and input set,
 * builds the tutorial shown before the problem, and gives the atomic-number range for each
 * difficulty. The tutorial pairs text ids with two LaTeX parts. One is the 2n^2 shell-capacity
 * formula, which gives 2, 8 and 18 electrons for n = 1, 2 and 3, and the other is a table of
 * subshell capacities.
 */
package com.miderix.chemistrygen.exercise.shells;

import com.miderix.chemistrygen.core.exercises.elements.ElementRangeSettings;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.latex.LatexFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides an exercise that shows shells and subshells.
 * The exercise generates an element and displays several formats of the
 * element's electron configuration, including the subshell representation.
 */
public class ShellsExercise implements ExerciseDefinition {

    @Override
    public LabelResolver getResolver() {
        // The generator draws only s-block and group 13 elements, so a range that holds none of
        // them makes its draw throw IllegalArgumentException.
        return new ShellsGenerator();
    }

    @Override
    public TextFormatter getFormatter() {
        return new ShellsRenderer();
    }

    @Override
    public ExercisePart[] getParts() {
        List<ExercisePart> parts = new ArrayList<>();

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID,
                "text_1"));

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID,
                "text_2"));

        // Add the 2n^2 formula
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX,
                "2n^2"));

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID,
                "text_3"));

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID,
                "text_4"));

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID,
                "text_5"));
        // The capacities follow 2(2l+1) for l = 0 to 3, so s gives 2, p gives 6, d gives 10 and f
        // gives 14.
        final String LATEX_TABLE_ARRAY = LatexFormat.table(new String[][]{
            {"\\text{s}", "2"},
            {"\\text{p}", "6"},
            {"\\text{d}", "10"},
            {"\\text{f}", "14"},
        }, false);

        // Display the subshell capacity table
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX,
                LATEX_TABLE_ARRAY));

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID,
                "text_6"));

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID,
                "text_7"));

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID,
                "text_8"));

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID,
                "text_9"));

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID,
                "text_10"));

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID,
                "text_11"));

        // Parts keep the order in which they are added.
        return parts.toArray(new ExercisePart[]{});
    }

    @Override
    public Exercise getExercise() {
        return new ShellsInputSet();
    }

    @Override
    public String getId() {
        return "shells_and_subshells";
    }

    @Override
    public ElementRangeSettings getEasySelection() {
        // The ranges 1–18, 19–36 and 37–54 meet with no gaps, and the unspecified range of 1–54
        // covers exactly their union. Unlike the quantum numbers exercise, no atomic number above
        // 54 is offered.
        return new ElementRangeSettings(new IntRange(1, 18));
    }

    @Override
    public ElementRangeSettings getHardSelection() {
        return new ElementRangeSettings(new IntRange(37, 54));
    }

    @Override
    public ElementRangeSettings getMediumSelection() {
        return new ElementRangeSettings(new IntRange(19, 36));
    }

    @Override
    public ElementRangeSettings getUnspecifiedSelection() {
        return new ElementRangeSettings(new IntRange(1, 54));
    }

}
