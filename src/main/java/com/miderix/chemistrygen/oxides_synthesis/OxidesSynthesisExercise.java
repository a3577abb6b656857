/*
 * Declares the oxide synthesis exercise by tying together its generator, answer formatter and
 * input form, the tutorial parts shown with it, its id and four difficulty selections. The
 * generator and the input form both produce OxidesSynthesisState values, and the answer formatter
 * casts to that type, so all three must agree on it.
 */
package com.miderix.chemistrygen.oxides_synthesis;

import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.NonNegativeRange;
import com.miderix.exercisegen.model.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class OxidesSynthesisExercise implements ExerciseDefinition {

    /**
     * These are used as text ids in the TEXT_ID parts below, not as displayed text.
     */
    private final static String TEXT_1 = "text_1";
    private final static String TEXT_2 = "text_2";
    private final static String TEXT_3 = "text_3";
    private final static String TEXT_4 = "text_4";
    private final static String TEXT_5 = "text_5";

    @Override
    public LabelResolver getResolver() {
        return new OxidesSynthesisGenerator();
    }

    @Override
    public TextFormatter getFormatter() {
        return new OxidesSynthesisAnswer();
    }

    @Override
    public ExercisePart[] getParts() {
        List<ExercisePart> result = new ArrayList<>();
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, TEXT_1));
        // The single LaTeX part is the generic element-plus-oxygen scheme, and it is placed after
        // the first text id.
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, "\\text{X} + \\text{O}_{2} \\longrightarrow \\text{X}_{m}\\text{O}_{n}"));
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, TEXT_2));
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, TEXT_3));
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, TEXT_4));
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, TEXT_5));

        // toArray with an empty array yields an ExercisePart[] sized to the list.
        return result.toArray(new ExercisePart[0]);
    }

    @Override
    public Exercise getExercise() {
        return new OxidesSynthesisInputs();
    }

    @Override
    public String getId() {
        return "oxides_synthesis";
    }

    @Override
    public NonNegativeRange getEasySelection() {
        return new NonNegativeRange(new IntRange(0));
    }

    @Override
    public NonNegativeRange getHardSelection() {
        return new NonNegativeRange(new IntRange(3));
    }

    @Override
    public NonNegativeRange getMediumSelection() {
        return new NonNegativeRange(new IntRange(1, 2));
    }

    @Override
    public NonNegativeRange getUnspecifiedSelection() {
        // Spans 0 to 3, which covers the easy, medium and hard selections together.
        return new NonNegativeRange(new IntRange(0, 3));
    }
}
