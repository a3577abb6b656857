/*
 * Defines the formula mass exercise by connecting its factory, formatter, input form and three
 * tutorial text parts under the id formula_mass. Each difficulty maps to atom-count categories:
 * easy uses two-atom compounds, medium uses compounds with more than two atoms and no brackets,
 * hard uses bracketed formulas, and unspecified uses all three. Every getter builds a new object
 * on each call.
 */
package com.miderix.chemistrygen.mass_exercises.formula_mass;

import java.util.ArrayList;
import java.util.List;

import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.chemistrygen.mass_exercises.FormulaCategoryParams;
import com.miderix.exercisegen.model.ElementList;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.TextFormatter;

public class FormulaMassExercise implements ExerciseDefinition {
    /**
     * @return the resolver of the exercise
     */
    @Override
    public LabelResolver getResolver() {
        return new FormulaMassFactory();
    }

    /**
     * @return the formatter of the exercise
     */
    @Override
    public TextFormatter getFormatter() {
        return new FormulaMassFormatter();
    }

    /**
     * @return the tutorial text parts of the exercise
     */
    @Override
    public ExercisePart[] getParts() {
        final List<ExercisePart> parts = new ArrayList<ExercisePart>();
        // The parts keep their insertion order, text_1 through text_3, in the returned array.
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));
        return parts.toArray(new ExercisePart[0]);
    }

    /**
     * @return concrete and empty exercise instance used for input
     */
    @Override
    public Exercise getExercise() {
        return new FormulaMassInput();
    }

    /**
     * @return the id of the exercise
     */
    @Override
    public String getId() {
        return "formula_mass";
    }

    /**
     * @return easy selection
     */
    @Override
    public FormulaCategoryParams getEasySelection() {
        // None of the selections includes SINGLE_ATOM, which the FormulaCategoryParams constructor
        // would reject.
        return new FormulaCategoryParams(new ElementList<AtomCount>(AtomCount.TWO_ATOMS));
    }

    /**
     * @return hard selection
     */
    @Override
    public FormulaCategoryParams getHardSelection() {
        return new FormulaCategoryParams(new ElementList<AtomCount>(AtomCount.FORMULA_WITH_BRACKETS));
    }

    /**
     * @return medium selection
     */
    @Override
    public FormulaCategoryParams getMediumSelection() {
        return new FormulaCategoryParams(new ElementList<AtomCount>(AtomCount.MORE_THAN_TWO_ATOMS));
    }

    /**
     * @return unspecified selection
     */
    @Override
    public FormulaCategoryParams getUnspecifiedSelection() {
        // allowedCategories() supplies TWO_ATOMS, MORE_THAN_TWO_ATOMS and FORMULA_WITH_BRACKETS,
        // so an unspecified difficulty can produce any of the three.
        return new FormulaCategoryParams(new ElementList<AtomCount>(AtomCount.allowedCategories()));
    }
}
