/*
 * Registers the halide synthesis exercise under the id halides_synthesis, pairing
 * HalidesGenerator, HalidesFormatter and HalidesTask. Its tutorial is four translated text parts
 * around one LaTeX scheme in which an element X combines with F2 to give XFn. The difficulty
 * selections are ranges passed on to the generator.
 */
package com.miderix.chemistrygen.halides;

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

public class HalidesDefinition implements ExerciseDefinition {
    @Override
    public LabelResolver getResolver() {
        return new HalidesGenerator();
    }

    @Override
    public TextFormatter getFormatter() {
        return new HalidesFormatter();
    }

    @Override
    public ExercisePart[] getParts() {
        List<ExercisePart> list = new ArrayList<>();

        list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
        list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));
        // A fixed generic scheme, unlike the balancing tutorial, which builds its LaTeX from a
        // real reaction.
        list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX,
                "\\text{X} + \\text{F}_{2} \\longrightarrow \\text{X}\\text{F}_{n}"));
        list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));
        list.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_4"));

        return list.toArray(new ExercisePart[0]);
    }

    @Override
    public Exercise getExercise() {
        return new HalidesTask();
    }

    @Override
    public String getId() {
        return "halides_synthesis";
    }

    @Override
    public NonNegativeRange getEasySelection() {
        return new NonNegativeRange(new IntRange(0));
    }

    @Override
    public NonNegativeRange getHardSelection() {
        return new NonNegativeRange(new IntRange(2));
    }

    @Override
    public NonNegativeRange getMediumSelection() {
        return new NonNegativeRange(new IntRange(1));
    }

    @Override
    public NonNegativeRange getUnspecifiedSelection() {
        // The unspecified range, 0 to 2, spans the values given for easy, medium and hard above.
        return new NonNegativeRange(new IntRange(0, 2));
    }
}
