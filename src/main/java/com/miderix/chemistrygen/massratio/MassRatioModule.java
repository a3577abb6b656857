/*
 * Defines the mass ratio exercise type under one fixed id. It hands out a MassRatioFactory for
 * generated problems, a MassRatioRenderer for display and MassRatioInputs for hand-entered ones.
 * It also builds the tutorial parts and four difficulty presets. Each preset is an
 * ExerciseSequence that pairs a list of AtomCount categories with an integer range.
 */
package com.miderix.chemistrygen.massratio;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.reaction.ReactionBuilder;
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
 * Tutorial, engine, and options presets for the mass ratio exercise.
 */
public class MassRatioModule implements ExerciseDefinition {
    @Override
    public LabelResolver getResolver() {
        return new MassRatioFactory();
    }

    @Override
    public TextFormatter getFormatter() {
        return new MassRatioRenderer();
    }

    @Override
    public ExercisePart[] getParts() {
        // Tutorial parts appear in list order: text_1, then the example equation as LaTeX, then
        // text_2 through text_7.
        List<ExercisePart> parts = new ArrayList<>();
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
        // Example with reactants 4 K and O2 and product 2 K2O; by position, K is term 0, O2 term 1
        // and K2O term 2.
        ReactionBuilder builder = new ReactionBuilder();
        builder.addReactant(4, Element.POTASSIUM);
        builder.addReactant(Compound.fromFormula("O2"));
        builder.addProduct(2, Compound.fromFormula("K2O"));
        final Reaction equation = builder.build();
        // The example equation as LaTeX
        String latex = equation.toEquation();
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, latex));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_4"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_5"));

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_6"));

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_7"));

        return parts.toArray(new ExercisePart[0]);
    }

    @Override
    public Exercise getExercise() {
        return new MassRatioInputs();
    }

    @Override
    public String getId() {
        // The same text appears in every resource key of the MassRatioInputs fields.
        return "mass_ratio_of_reactants_and_products";
    }

    @Override
    public ExerciseSequence getEasySelection() {
        // MassRatioFactory accepts a draw for this preset only when each species' AtomCount is
        // SINGLE_ATOM or TWO_ATOMS.
        List<AtomCount> steps = new ArrayList<>();
        steps.add(AtomCount.SINGLE_ATOM);
        steps.add(AtomCount.TWO_ATOMS);
        return new ExerciseSequence(new ElementList<>(steps), new IntRange(1, 1));
    }

    @Override
    public ExerciseSequence getMediumSelection() {
        return new ExerciseSequence(new ElementList<>(AtomCount.MORE_THAN_TWO_ATOMS), new IntRange(1, 1));
    }

    @Override
    public ExerciseSequence getHardSelection() {
        // Allows only FORMULA_WITH_BRACKETS and uses the range 2 to 2, where the easy and medium
        // presets use 1 to 1.
        return new ExerciseSequence(new ElementList<>(AtomCount.FORMULA_WITH_BRACKETS), new IntRange(2, 2));
    }

    @Override
    public ExerciseSequence getUnspecifiedSelection() {
        // Lists every AtomCount value, so the factory's category check rules nothing out, and
        // widens the range to 1 to 2.
        return new ExerciseSequence(new ElementList<>(AtomCount.values()), new IntRange(1, 2));
    }
}
