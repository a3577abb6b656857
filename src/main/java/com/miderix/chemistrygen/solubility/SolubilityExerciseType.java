/*
 * Wires the solubility exercise into the exercise framework by handing out a new generator as
 * resolver, a new renderer as formatter and a new input mapper as exercise, and by listing the
 * tutorial parts. Each difficulty maps to exactly one variant: easy asks for the solubility,
 * medium for the mass of substance and hard for the mass of water. The unspecified selection
 * offers all three variants. Every getter builds fresh objects on each call, so callers share no
 * state through this class.
 */
package com.miderix.chemistrygen.solubility;

import com.miderix.exercisegen.model.ElementList;
import com.miderix.exercisegen.model.ElementSelection;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.TextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes the problem type of working with solubility.
 *
 */
public class SolubilityExerciseType implements ExerciseDefinition
{
    @Override
    public LabelResolver getResolver()
    {
        return new SolubilityGenerator();
    }

    @Override
    public TextFormatter getFormatter()
    {
        return new SolubilityRenderer();
    }

    @Override
    public ExercisePart[] getParts()
    {
        // The parts are shown in the order they are added: three text blocks, then the equation.
        final List<ExercisePart> parts = new ArrayList<>();

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));

        // The closing LaTeX part is the same general formula that the renderer's formatLatex puts
        // at the top of every worked solution, so the tutorial and the solutions show the same
        // equation.
        final String equation = new SolubilityRenderer().formula();
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, equation));

        return parts.toArray(new ExercisePart[0]);
    }

    @Override
    public Exercise getExercise()
    {
        return new SolubilityInputs();
    }

    @Override
    public String getId()
    {
        return "solubility";
    }

    @Override
    public ElementSelection<SolubilityVariant> getEasySelection()
    {
        return new ElementSelection<>(new ElementList<>(SolubilityVariant.CALCULATE_SOLUBILITY));
    }

    @Override
    public ElementSelection<SolubilityVariant> getHardSelection()
    {
        return new ElementSelection<>(new ElementList<>(SolubilityVariant.CALCULATE_MASS_OF_WATER));
    }

    @Override
    public ElementSelection<SolubilityVariant> getMediumSelection()
    {
        return new ElementSelection<>(new ElementList<>(SolubilityVariant.CALCULATE_MASS_OF_SUBSTANCE));
    }

    @Override
    public ElementSelection<SolubilityVariant> getUnspecifiedSelection()
    {
        // The unspecified selection holds every constant of the enum, so a variant added later is
        // included here automatically.
        return new ElementSelection<>(new ElementList<>(SolubilityVariant.values ()));
    }
}
