/*
 * Registers the mixing-solutions exercise with the framework by handing out its collaborators.
 * MixingSolutionGenerator turns a difficulty selection into a random problem,
 * MixingSolutionExplainer renders a problem as LaTeX, and MixingSolutionInputs lets a problem be
 * typed in or shown in a form. Each named difficulty maps to exactly one variant, while the
 * unspecified selection offers all three. getParts assembles the tutorial that introduces the
 * formulas the explainer later uses, and every getter builds a new object on each call.
 */
package com.miderix.chemistrygen.mixingsolutions;

import com.miderix.chemistrygen.compound.Fraction;
import com.miderix.chemistrygen.masspercentage.MassPercentageRenderer;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ElementList;
import com.miderix.exercisegen.model.ElementSelection;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.notation.LocaleManager;
import com.miderix.exercisegen.notation.NotationSymbols;

import java.util.ArrayList;
import java.util.List;

import static com.miderix.exercisegen.model.ElementType.TUTORIAL_ELEMENT_TYPE_LATEX;
import static com.miderix.exercisegen.model.ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID;

public class MixingSolutionExercise implements ExerciseDefinition {

    @Override
    public LabelResolver getResolver() {
        return new MixingSolutionGenerator();
    }

    @Override
    public TextFormatter getFormatter() {
        return new MixingSolutionExplainer();
    }

    @Override
    public Exercise getExercise() {
        return new MixingSolutionInputs();
    }

    @Override
    public String getId() {
        return "mixing_solutions";
    }

    @Override
    public ElementSelection<MixingSolutionVariant> getEasySelection() {
        return new ElementSelection<>(
                new ElementList<>(MixingSolutionVariant.CALCULATE_RESULTING_PERCENTAGE));
    }

    @Override
    public ElementSelection<MixingSolutionVariant> getMediumSelection() {
        return new ElementSelection<>(
                new ElementList<>(MixingSolutionVariant.CALCULATE_COMPONENT_SOLUTION_MASS));
    }

    @Override
    public ElementSelection<MixingSolutionVariant> getHardSelection() {
        return new ElementSelection<>(
                new ElementList<>(MixingSolutionVariant.CALCULATE_COMPONENT_PERCENTAGE));
    }

    @Override
    public ElementSelection<MixingSolutionVariant> getUnspecifiedSelection() {
        // values() covers every constant, so a variant added to the enum joins the unspecified
        // pool with no change here.
        return new ElementSelection<>(new ElementList<>(MixingSolutionVariant.values()));
    }

    @Override
    public ExercisePart[] getParts() {
        List<ExercisePart> parts = new ArrayList<>();
        // The notation is read from the locale singleton at call time, so the tutorial's mass
        // symbol follows whichever locale is current when the parts are built.
        NotationSymbols notation = LocaleManager.getInstance().getNotation();

        String massCombinationSymbol = notation.massLabel() + " = "
                + notation.massLabel() + "_{1} + "
                + notation.massLabel() + "_{2}";
        String percentageFormula = new MassPercentageRenderer().percentageFormula();
        // The plain form is needed because these parts are not wrapped in an align environment,
        // and the &= marker only belongs inside one.
        String depiction = new MixingSolutionExplainer().getPlainEquation();
        String soluteMassSymbol = Fraction.getSoluteMassLabel() + " = "
                + Fraction.getSoluteMassLabel() + "_{1} + "
                + Fraction.getSoluteMassLabel() + "_{2}";
        // The parts are shown in list order, with text ids and formulas alternating from text_1 to
        // text_6, so reordering these adds reorders the tutorial.
        parts.add(new ExercisePart(TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
        parts.add(new ExercisePart(TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));
        parts.add(new ExercisePart(TUTORIAL_ELEMENT_TYPE_LATEX, massCombinationSymbol));
        parts.add(new ExercisePart(TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));
        parts.add(new ExercisePart(TUTORIAL_ELEMENT_TYPE_LATEX, soluteMassSymbol));
        parts.add(new ExercisePart(TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_4"));
        parts.add(new ExercisePart(TUTORIAL_ELEMENT_TYPE_LATEX, percentageFormula));
        parts.add(new ExercisePart(TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_5"));
        parts.add(new ExercisePart(TUTORIAL_ELEMENT_TYPE_LATEX, depiction));
        parts.add(new ExercisePart(TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_6"));

        return parts.toArray(new ExercisePart[0]);
    }

}
