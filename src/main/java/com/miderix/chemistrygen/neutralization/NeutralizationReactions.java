/*
 * Describes the neutralization-reactions exercise to the exercise framework under the id
 * "neutralization_reactions". Each getter builds a new object on every call: a
 * NeutralizationFactory as resolver, a NeutralizationRenderer as formatter and a
 * NeutralizationInputs as the input form. The four difficulty getters each return a
 * NeutralizationOptions built from an IntRange and two boolean flags.
 */
package com.miderix.chemistrygen.neutralization;

import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class NeutralizationReactions implements ExerciseDefinition {

    @Override
    public LabelResolver getResolver() {
        return new NeutralizationFactory();
    }

    @Override
    public TextFormatter getFormatter() {
        return new NeutralizationRenderer();
    }

    @Override
    public ExercisePart[] getParts() {
        // The parts are four text elements added in the fixed order text_1 to text_4, and the
        // returned array keeps that order.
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
        return new NeutralizationInputs();
    }

    @Override
    public String getId() {
        return "neutralization_reactions";
    }    @Override
    public NeutralizationOptions getEasySelection() {
        // Medium and unspecified set both flags true, while easy clears the second flag and hard
        // clears the first.
        return new NeutralizationOptions(new IntRange(0, 1), true, false);
    }

    @Override
    public NeutralizationOptions getHardSelection() {
        return new NeutralizationOptions(new IntRange(3), false, true);
    }

    @Override
    public NeutralizationOptions getMediumSelection() {
        return new NeutralizationOptions(new IntRange(2), true, true);
    }

    @Override
    public NeutralizationOptions getUnspecifiedSelection() {
        return new NeutralizationOptions(new IntRange(0, 3), true, true);
    }
}
