/*
 * Defines the electron configuration exercise for the framework. It supplies the generator that
 * picks an element with a regular configuration, the formatter that renders it, the spec that
 * holds the element input, the tutorial parts, the id and an atomic number range for each
 * difficulty. Each getter builds a new object on every call, so callers never share state through
 * this class.
 */
package com.miderix.chemistrygen.electronconfiguration;

import com.miderix.chemistrygen.core.exercises.elements.ElementRangeSettings;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExercisePart;
import com.miderix.exercisegen.model.ElementType;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class ElectronConfigurationTopic implements ExerciseDefinition {

    @Override
    public LabelResolver getResolver() {
        return new ElectronConfigurationGenerator();
    }

    @Override
    public TextFormatter getFormatter() {
        return new ElectronConfigurationFormatter();
    }

    @Override
    public ExercisePart[] getParts() {
        // Tutorial parts, in display order: four translated texts, one LaTeX diagram, then three
        // more texts.
        List<ExercisePart> parts = new ArrayList<ExercisePart>();
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_1"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_2"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_3"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_4"));
        // A LaTeX array of subshells from 1s to 6f, one shell per row, each preceded by a
        // down-left arrow; following the diagonals gives the usual order in which subshells fill.
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_LATEX, "\\begin{array}{ccccc}\\rlap{\\mathbf{\\swarrow}}1\\text{s} & \\swarrow & \\swarrow & \\swarrow & \\swarrow \\\\ \\rlap{\\mathbf{\\swarrow}}2\\text{s} & \\rlap{\\mathbf{\\swarrow}}2\\text{p} & \\swarrow & \\swarrow & \\swarrow \\\\ \\rlap{\\mathbf{\\swarrow}}3\\text{s} & \\rlap{\\mathbf{\\swarrow}}3\\text{p} & \\rlap{\\mathbf{\\swarrow}}3\\text{d} & \\swarrow & \\swarrow \\\\ \\rlap{\\mathbf{\\swarrow}}4\\text{s} & \\rlap{\\mathbf{\\swarrow}}4\\text{p} & \\rlap{\\mathbf{\\swarrow}}4\\text{d} & \\rlap{\\mathbf{\\swarrow}}4\\text{f} & \\swarrow \\\\ \\rlap{\\mathbf{\\swarrow}}5\\text{s} & \\rlap{\\mathbf{\\swarrow}}5\\text{p} & \\rlap{\\mathbf{\\swarrow}}5\\text{d} & \\rlap{\\mathbf{\\swarrow}}5\\text{f} & \\ldots \\\\ \\rlap{\\mathbf{\\swarrow}}6\\text{s} & \\rlap{\\mathbf{\\swarrow}}6\\text{p} & \\rlap{\\mathbf{\\swarrow}}6\\text{d} & \\rlap{\\mathbf{\\swarrow}}6\\text{f} & \\ldots\\end{array}"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_5"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_6"));
        parts.add(new ExercisePart(ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID, "text_7"));
        // toArray with a zero-length array returns a new array sized to the list, here eight
        // parts.
        return parts.toArray(new ExercisePart[0]);
    }

    @Override
    public Exercise getExercise() {
        return new ElectronConfigurationSpec();
    }

    @Override
    public String getId() {
        // The spec's input name embeds this same id string.
        return "electron_configuration";
    }

    @Override
    public ElementRangeSettings getEasySelection() {
        // Easy, medium and hard split atomic numbers 1 to 118 at 20/21 and 38/39; the generator
        // then skips any anomalous element in the chosen range.
        return new ElementRangeSettings(new IntRange(1, 20));
    }

    @Override
    public ElementRangeSettings getHardSelection() {
        return new ElementRangeSettings(new IntRange(39, 118));
    }

    @Override
    public ElementRangeSettings getMediumSelection() {
        return new ElementRangeSettings(new IntRange(21, 38));
    }

    @Override
    public ElementRangeSettings getUnspecifiedSelection() {
        // Unspecified covers the whole span that the three difficulties share out between them.
        return new ElementRangeSettings(new IntRange(1, 118));
    }
}
