/*
 * Defines the percent-composition exercise for the framework. Every getter builds a new object on
 * each call, so callers share no state through this class. The tutorial parts are returned in list
 * order. The easy, medium and hard levels each map to exactly one formula category, and the
 * unspecified level allows every allowed category.
 */
package com.miderix.chemistrygen.percentcomposition;

import static com.miderix.exercisegen.latex.LatexFormat.fraction;

import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.chemistrygen.mass_exercises.FormulaCategoryParams;
import com.miderix.exercisegen.model.ElementList;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.TextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wires the percent-composition exercise together: the factory as resolver, the renderer as
 * formatter, the inputs as input form, and the per-difficulty selections.
 */
public class CompoundPercentExercise implements ExerciseDefinition {
    @Override
    public LabelResolver getResolver() {
        return new CompoundPercentFactory();
    }

    @Override
    public TextFormatter getFormatter() {
        return new CompoundPercentRenderer();
    }

    @Override
    public ExercisePart[] getParts() {
        // Tutorial sequence: text_1, then the formula %E = m_E / m · 100%, then text_2 and text_3.
        List<ExercisePart> parts = new ArrayList<>();

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
        String formulaLatex = "\\%\\text{E} = ";
        formulaLatex += fraction("m_{\\text{E}}", "m");
        formulaLatex += " \\cdot 100\\%";

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, formulaLatex));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));

        // Passing a zero-length array lets toArray size the result to the list.
        return parts.toArray(new ExercisePart[0]);
    }

    @Override
    public Exercise getExercise() {
        return new CompoundPercentInputs();
    }

    @Override
    public String getId() {
        return "percent_composition_of_compounds";
    }

    @Override
    public FormulaCategoryParams getEasySelection() {
        // Easy limits generation to two-atom formulas, medium to formulas with more than two
        // atoms, and hard to formulas with brackets.
        ElementList<AtomCount> categories = new ElementList<>(AtomCount.TWO_ATOMS);

        return new FormulaCategoryParams(categories);
    }

    @Override
    public FormulaCategoryParams getHardSelection() {
        ElementList<AtomCount> categories = new ElementList<>(AtomCount.FORMULA_WITH_BRACKETS);

        return new FormulaCategoryParams(categories);
    }

    @Override
    public FormulaCategoryParams getMediumSelection() {
        ElementList<AtomCount> categories = new ElementList<>(AtomCount.MORE_THAN_TWO_ATOMS);

        return new FormulaCategoryParams(categories);
    }

    @Override
    public FormulaCategoryParams getUnspecifiedSelection() {
        // Takes the whole allowed set from AtomCount, so any category added there is included here
        // as well.
        ElementList<AtomCount> categories = new ElementList<>(AtomCount.allowedCategories());

        return new FormulaCategoryParams(categories);
    }
}
