/*
 * Defines the heating-and-cooling solutions exercise for the framework. It hands out a new
 * ExerciseFactory to generate problems and a new SolutionRenderer to render them. It also supplies
 * the tutorial pages with the solubility relations and maps each difficulty to a single variant,
 * with the unspecified level offering all three.
 */
package com.miderix.chemistrygen.a.c.e.heatexchange;

import com.miderix.chemistrygen.compound.Fraction;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.model.ElementList;
import com.miderix.exercisegen.model.ElementSelection;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.notation.LocaleManager;
import com.miderix.exercisegen.notation.NotationSymbols;

import java.util.ArrayList;

public class HeatingCoolingExerciseDefinition implements ExerciseDefinition {

    @Override
    public LabelResolver getResolver() {
        return new ExerciseFactory();
    }

    @Override
    public TextFormatter getFormatter() {
        return new SolutionRenderer();
    }

    /**
     * Tutorial order is three text blocks, then s/100 g = solute/water, then s/(100 g + s) =
     * solute/solution mass, a fourth text block, and finally water = solution mass − solute.
     * Labels come from Fraction and the notation that is active when this is called.
     */
    @Override
    public ExercisePart[] getParts() {
        NotationSymbols notation = LocaleManager.getInstance().getNotation();
        ArrayList<ExercisePart> l = new ArrayList<>();
        l.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
        l.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));
        l.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));
        String latex = "";
        latex += LatexFormat.fraction("s", "100" + LatexFormat.textBlock("g"));
        latex += " = ";
        latex += LatexFormat.fraction(Fraction.getSoluteMassLabel(),
                Fraction.getWaterMassLabel());

        l.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, latex));
        // Reset so the next formula does not carry the previous one.
        latex = "";
        latex += LatexFormat.fraction("s", "100" + LatexFormat.textBlock("g")
            + " + s");
        latex += " = ";
        latex += LatexFormat.fraction(Fraction.getSoluteMassLabel(),
                notation.massLabel());

        l.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, latex));
        l.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_4"));
        latex = "";
        latex += Fraction.getWaterMassLabel();
        latex += " = ";
        latex += notation.massLabel();
        latex += " - ";
        latex += Fraction.getSoluteMassLabel();

        l.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, latex));
        return l.toArray(new ExercisePart[0]);
    }

    @Override
    public Exercise getExercise() {
        return new HeatingCoolingInputs();
    }

    @Override
    public String getId() {
        // HeatingCoolingVariant resource keys embed this same string.
        return "heating_and_cooling_solutions";
    }

    /**
     * Each fixed difficulty offers exactly one variant: easy the substance difference, hard the
     * water difference and medium the final temperature.
     */
    @Override
    public ElementSelection<HeatingCoolingVariant> getEasySelection() {
        ElementList<HeatingCoolingVariant> list 
            = new ElementList<>(HeatingCoolingVariant
                .CALCULATE_DIFFERENCE_OF_SUBSTANCE);

        return new ElementSelection<>(list);
    }

    @Override
    public ElementSelection<HeatingCoolingVariant> getHardSelection() {
        ElementList<HeatingCoolingVariant> list 
            = new ElementList<>(HeatingCoolingVariant
                .CALCULATE_DIFFERENCE_OF_WATER);

        return new ElementSelection<>(list);
    }

    @Override
    public ElementSelection<HeatingCoolingVariant> getMediumSelection() {
        ElementList<HeatingCoolingVariant> list = new ElementList<>(
            HeatingCoolingVariant.CALCULATE_FINAL_TEMPERATURE);
        return new ElementSelection<>(list);
    }

    @Override
    public ElementSelection<HeatingCoolingVariant> getUnspecifiedSelection() {
        // values() lets the resolver pick any of the three variants.
        ElementList<HeatingCoolingVariant> list = new ElementList<>(
            HeatingCoolingVariant.values());

        return new ElementSelection<>(list);
    }
    
}
