/*
 * Checks at every difficulty that a box-diagram problem and its written configuration agree on the
 * electron count, and that the problem survives a round trip through the exercise form.
 * Difficulty.select takes settings from the definition, the resolver turns them into a problem,
 * and the formatter renders the question as text and the answer as HTML.
 */
package com.miderix.chemistrygen.core.exercises.elements.boxdiagrams;

import static org.junit.Assert.assertEquals;

import com.miderix.chemistrygen.electron.ConfigText;
import com.miderix.exercisegen.model.Difficulty;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.TextFormatter;
import org.junit.Test;

public class BoxAndArrowDiagramsDefinitionTest {

    @Test
    public void answerDrawsOrWritesEveryElectronOfTheConfiguration() {
        ExerciseDefinition def = new BoxAndArrowDiagramsDefinition();
        TextFormatter f = def.getFormatter();
        for (Difficulty d : Difficulty.values()) {
            ElectronConfigItem p = (ElectronConfigItem) def.getResolver().resolve(d.select(def));
            int electrons = p.getConfig().getTotalElectrons();
            String question = f.formatText(p), answer = f.formatHtml(p);
            // When isDiagram is true, the question shows the notation and the answer draws the
            // boxes. Otherwise the roles swap, so each count is read from the string that really
            // holds it.
            String notation = p.isDiagram() ? question : answer;
            String diagram = p.isDiagram() ? answer : question;
            assertEquals(electrons, ConfigText.electrons(notation));
            // ConfigText.arrows counts "arrow}" tokens and subtracts the phantom placeholders, so
            // empty places in a box are not counted as electrons.
            assertEquals(electrons, ConfigText.arrows(diagram));
            Exercise form = def.getExercise();
            form.setProblem(p);
            // Only the configuration is compared after the round trip, not the whole problem
            // object.
            assertEquals(p.getConfig(), ((ElectronConfigItem) form.getProblem()).getConfig());
        }
    }
}
