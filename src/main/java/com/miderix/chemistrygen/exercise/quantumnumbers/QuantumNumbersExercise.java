/*
 * Describes the quantum numbers exercise: it names the generator, renderer and input set that
 * handle a problem, builds the tutorial shown before it, and gives the atomic-number range for
 * each difficulty. Each getter builds a new object, so callers share no state through this class.
 */
package com.miderix.chemistrygen.exercise.quantumnumbers;

import com.miderix.chemistrygen.electron.ElectronConfig;
import com.miderix.chemistrygen.electron.OrbitalBoxDiagram;
import com.miderix.chemistrygen.electron.QuantumState;
import com.miderix.chemistrygen.core.exercises.elements.ElementRangeSettings;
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
 * Provides the exercise instructions for the quantum numbers exercise.
 */
public class QuantumNumbersExercise implements ExerciseDefinition {

    @Override
    public LabelResolver getResolver() {
        // The generator casts the selection to ElementRangeSettings, which is the type every
        // selection getter below returns.
        return new QuantumNumbersGenerator();
    }

    @Override
    public TextFormatter getFormatter() {
        return new QuantumNumbersRenderer();
    }

    @Override
    public ExercisePart[] getParts() {
        // Parts keep the order in which they are added, alternating text ids with LaTeX formulas
        // for the allowed values of n, l, m and m_s.
        List<ExercisePart> parts = new ArrayList<>();

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));

        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, "n = 1, 2, 3, \\ldots"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, "l = 0, 1, 2, \\ldots, n - 1"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_4"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, "m = -l, \\ldots, -1, 0, 1, \\ldots, l"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_5"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, "m_{s} = -\\frac{1}{2}, \\frac{1}{2}"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_6"));

        // Worked example: the configuration {2} and {2, 6} holds 10 electrons, and the state n=2,
        // l=1, m=1 with negative spin is the last 2p electron as the generator counts them: index
        // 5 gives m = 5 % 3 - 1 = 1, and the spin is negative because 5 is not below 3.
        QuantumState qstate = new QuantumState(2, 1, 1, QuantumState.Spin.NEGATIVE);
        ElectronConfig ecfg = new ElectronConfig(new int[][]{
            {2,},
            {2, 6}
        });
        OrbitalBoxDiagram obd = new OrbitalBoxDiagram(ecfg);
        // Labels appear only in this tutorial diagram and in the renderer's LaTeX output. The
        // highlight marks the same electron whose numbers qstate.toLatex() prints below.
        obd.withLabels();
        obd.withHighlight(qstate);
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, obd.toLatex()));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_7"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, qstate.toLatex()));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_8"));

        // The zero-length array only fixes the element type, and toArray allocates an array of the
        // right size.
        return parts.toArray(new ExercisePart[]{});
    }

    @Override
    public Exercise getExercise() {
        return new QuantumNumbersInputSet();
    }

    @Override
    public String getId() {
        return "quantum_numbers";
    }

    @Override
    public ElementRangeSettings getEasySelection() {
        // The easy, medium and hard ranges of 1–18, 19–36 and 37–118 meet with no gaps or overlap,
        // and the unspecified range of 1–118 spans all three.
        return new ElementRangeSettings(new IntRange(1, 18));
    }

    @Override
    public ElementRangeSettings getHardSelection() {
        return new ElementRangeSettings(new IntRange(37, 118));
    }

    @Override
    public ElementRangeSettings getMediumSelection() {
        return new ElementRangeSettings(new IntRange(19, 36));
    }

    @Override
    public ElementRangeSettings getUnspecifiedSelection() {
        return new ElementRangeSettings(new IntRange(1, 118));
    }

}
