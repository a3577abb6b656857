/*
 * For each difficulty, draws an electron-configuration question and checks that the question text
 * is the element's LaTeX notation. It also checks that the answer is the full configuration
 * holding every electron, and that the answer is the same after a round trip through the exercise
 * form.
 */
package com.miderix.chemistrygen.electronconfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.miderix.chemistrygen.electron.ConfigText;
import com.miderix.exercisegen.model.Difficulty;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.TextFormatter;
import org.junit.Test;

public class ElectronConfigurationTopicTest {

    @Test
    public void answerIsTheFullConfigurationHoldingEveryElectron() {
        ExerciseDefinition def = new ElectronConfigurationTopic();
        TextFormatter f = def.getFormatter();
        for (Difficulty d : Difficulty.values()) {
            ElectronConfigurationQuestion p = (ElectronConfigurationQuestion) def.getResolver().resolve(d.select(def));
            String html = f.formatHtml(p);
            assertEquals(p.getElement().toLatexNotation(), f.formatText(p));
            // ConfigText.electrons sums the superscripts, so the total reaches the atomic number
            // only when every electron is written out.
            assertEquals(p.getElement().getAtomicNumber(), ConfigText.electrons(html));
            // A noble-gas bracket would hide the core electrons, so the answer has to be written
            // in the full form.
            assertFalse(html.contains("\\left["));
            Exercise form = def.getExercise();
            form.setProblem(p);
            assertEquals(html, f.formatHtml(form.getProblem()));
        }
    }
}
