/*
 * Defines the box-and-arrow diagram exercise: it supplies the resolver that picks an element's
 * configuration, the formatter that renders it, the exercise that holds the answer input, and four
 * atomic-number ranges for difficulty. getParts builds the tutorial as an ordered list of text
 * identifiers mixed with LaTeX diagrams drawn from fixed configurations.
 */
package com.miderix.chemistrygen.core.exercises.elements.boxdiagrams;

import com.miderix.chemistrygen.electron.ElectronConfig;
import com.miderix.chemistrygen.electron.OrbitalBoxDiagram;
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

public class BoxAndArrowDiagramsDefinition
        implements ExerciseDefinition {

    /**
     * The resolver, formatter and exercise are each created anew on every call, so callers share
     * no state through them.
     */
    @Override
    public LabelResolver getResolver() {
        return new ElectronConfigLabelResolver();
    }

    @Override
    public TextFormatter getFormatter() {
        return new ElectronConfigFormatter();
    }

    @Override
    public ExercisePart[] getParts() {
        List<ExercisePart> exerciseParts = new ArrayList<>();

        // A fixed configuration whose rows hold 1, 2 and 3 entries; the three renderBox calls
        // below use it with second arguments 0, 1 and 2.
        ElectronConfig config = new ElectronConfig(new int[][] {
                {2},
                {2, 6},
                {2, 6, 10}});

        OrbitalBoxDiagram diagram = new OrbitalBoxDiagram(config);

        ElementType text = ElementType.TUTORIAL_ELEMENT_TYPE_TEXT_ID;
        ElementType latex = ElementType.TUTORIAL_ELEMENT_TYPE_LATEX;

        // The order of the adds is the order of the tutorial parts; text parts carry identifiers
        // such as text_1 rather than display text.
        exerciseParts.add(new ExercisePart(text, "text_1"));
        exerciseParts.add(new ExercisePart(text, "text_2"));

        exerciseParts.add(new ExercisePart(latex, diagram.renderBox(2, 0)));

        exerciseParts.add(new ExercisePart(text, "text_3"));
        exerciseParts.add(new ExercisePart(text, "text_4"));

        exerciseParts.add(new ExercisePart(latex, diagram.renderBox(2, 1)));

        exerciseParts.add(new ExercisePart(text, "text_5"));

        exerciseParts.add(new ExercisePart(latex, diagram.renderBox(2, 2)));

        exerciseParts.add(new ExercisePart(text, "text_6"));

        String diagramTable = "\\begin{array}{c}";

        // Builds one LaTeX array whose rows are the diagrams for {{2},{2, i}} with i from 1 to 4,
        // each followed by a LaTeX row break; a final row holds the 2p^4 label.
        for (int i = 1; i <=4; i++) {
            diagramTable += new OrbitalBoxDiagram(new ElectronConfig(new int[][] {{2}, {2, i,}})).renderBox(1, 1);
            diagramTable += " \\\\ ";
        }

        diagramTable += "2\\text{p}^{4}";
        diagramTable += "\\end{array}";

        exerciseParts.add(new ExercisePart(latex, diagramTable));

        return exerciseParts.toArray(new ExercisePart[0]);
    }

    @Override
    public Exercise getExercise() {
        return new ElectronConfigExercise();
    }

    @Override
    public String getId() {
        return "box_and_arrow_diagrams";
    }

    /**
     * Easy 1–18, medium 19–30 and hard 31–118 cover the unspecified 1–118 range with no gaps or
     * overlaps. Each range goes through the ElementRangeSettings checks, which throw if 118
     * exceeds ElementLookup's maximum.
     */
    @Override
    public ElementRangeSettings getEasySelection() {
        return new ElementRangeSettings(new IntRange(1, 18));
    }

    @Override
    public ElementRangeSettings getHardSelection() {
        return new ElementRangeSettings(new IntRange(31, 118));
    }

    @Override
    public ElementRangeSettings getMediumSelection() {
        return new ElementRangeSettings(new IntRange(19, 30));
    }

    @Override
    public ElementRangeSettings getUnspecifiedSelection() {
        return new ElementRangeSettings(new IntRange(1, 118));
    }
}
