/*
 * Defines the molar-mass exercise: it supplies the question factory, the renderer, a two-field
 * input form, a tutorial of four texts plus the n = m/M formula, and four difficulty selections.
 * Harder levels move to larger molecule categories and more digits in the generated amount of
 * substance.
 */
package com.miderix.chemistrygen.molarmass;

import com.miderix.chemistrygen.mass_exercises.AtomCount;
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

public class MolarMassExercise implements ExerciseDefinition
{
    @Override
    public LabelResolver getResolver()
    {
        return new MolarMassQuestionFactory();
    }

    @Override
    public TextFormatter getFormatter()
    {
        return new MolarMassRenderer();
    }

    @Override
    public ExercisePart[] getParts()
    {
        // The parts are returned in insertion order: four text ids, then the n = m/M formula.
        final List<ExercisePart> result = new ArrayList<>();

        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_4"));
        result.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, "n = " + LatexFormat.fraction("m", "M")));

        return result.toArray(new ExercisePart[0]);
    }

    @Override
    public Exercise getExercise()
    {
        return new MolarMassInputs();
    }

    @Override
    public String getId()
    {
        return "molar_mass";
    }

    @Override
    public MolarMassCriteria getEasySelection()
    {
        // Easy uses two-atom formulas and an IntRange built from 1 as the digit count, the lowest
        // that MolarMassCriteria allows.
        return new MolarMassCriteria(new ElementList<>(AtomCount.TWO_ATOMS), new IntRange(1));
    }

    @Override
    public MolarMassCriteria getHardSelection()
    {
        // Hard uses formulas with brackets and a range built from 3 digits.
        return new MolarMassCriteria(new ElementList<>(AtomCount.FORMULA_WITH_BRACKETS), new IntRange(3));
    }

    @Override
    public MolarMassCriteria getMediumSelection()
    {
        return new MolarMassCriteria(new ElementList<>(AtomCount.MORE_THAN_TWO_ATOMS), new IntRange(2));
    }

    @Override
    public MolarMassCriteria getUnspecifiedSelection()
    {
        // The unspecified level spans every allowed category and 1 to 3 digits; allowedCategories
        // must not contain SINGLE_ATOM, or the MolarMassCriteria constructor throws.
        return new MolarMassCriteria(new ElementList<>(AtomCount.allowedCategories()),
                new IntRange(1, 3));
    }
}
