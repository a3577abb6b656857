/*
 * Registers the mass percentage exercise by supplying the objects that generate, edit and render
 * its problems: a resolver, a formatter, an exercise form and four difficulty selections. Each
 * getter builds a new object on every call. Problems flow from the resolver or the form as a
 * MassPercentageSetup into the renderer. The tutorial reuses the renderer's two public formulas so
 * that the tutorial and the solutions show the same notation.
 */
package com.miderix.chemistrygen.masspercentage;

import com.miderix.exercisegen.model.ElementList;
import com.miderix.exercisegen.model.ElementSelection;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class MassPercentageExerciseType implements ExerciseDefinition {
    @Override
    public LabelResolver getResolver() {
        return new MassPercentageFactory();
    }

    @Override
    public TextFormatter getFormatter() {
        return new MassPercentageRenderer();
    }

    @Override
    public ExercisePart[] getParts() {
        // The tutorial alternates text ids with LaTeX formulas, so the order of these additions is
        // the order the reader sees: text, the percentage definition, text, the mass sum, then
        // text.
        List<ExercisePart> result = new ArrayList<>();

        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, new MassPercentageRenderer().percentageFormula()));
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, new MassPercentageRenderer().sumEquation()));
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));

        return result.toArray(new ExercisePart[0]);
    }

    @Override
    public Exercise getExercise() {
        return new MassPercentageForm();
    }

    @Override
    public String getId() {
        return "mass_percentage";
    }

    @Override
    public ElementSelection<MassPercentageVariant> getEasySelection() {
        // Each difficulty level offers exactly one variant. Finding the percentage from two masses
        // counts as easy.
        return new ElementSelection<>(new ElementList<>(MassPercentageVariant.CALCULATE_MASS_PERCENTAGE));
    }

    @Override
    public ElementSelection<MassPercentageVariant> getHardSelection() {
        // Solving for the solute mass is rated hard because the unknown sits on both sides of the
        // percentage formula.
        return new ElementSelection<>(new ElementList<>(MassPercentageVariant.CALCULATE_MASS_OF_SUBSTANCE));
    }

    @Override
    public ElementSelection<MassPercentageVariant> getMediumSelection() {
        return new ElementSelection<>(new ElementList<>(MassPercentageVariant.CALCULATE_MASS_OF_WATER));
    }

    @Override
    public ElementSelection<MassPercentageVariant> getUnspecifiedSelection() {
        // With no difficulty given, any of the three variants can be picked.
        return new ElementSelection<>(new ElementList<>(MassPercentageVariant.values()));
    }
}
