/*
 * At each difficulty, draws an exceptions question and checks that its element is flagged as
 * anomalous. It then checks that the answer's superscripts total the atomic number and that the
 * answer differs from the plain aufbau notation. Last, it checks that the HTML answer is unchanged
 * after the problem goes through the exercise form.
 */
package com.miderix.chemistrygen.exceptionstoaufbau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.electron.AufbauDistributor;
import com.miderix.chemistrygen.electron.ConfigText;
import com.miderix.exercisegen.model.Difficulty;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.TextFormatter;
import org.junit.Test;

public class ExceptionsTopicTest {

    @Test
    public void answerIsTheRealConfigurationOfAnAnomalousElement() {
        ExerciseDefinition def = new ExceptionsTopic();
        TextFormatter f = def.getFormatter();
        for (Difficulty d : Difficulty.values()) {
            ExceptionsQuestion p = (ExceptionsQuestion) def.getResolver().resolve(d.select(def));
            Element e = p.getElement();
            String html = f.formatHtml(p);
            assertTrue(e.hasAnomalousConfiguration());
            assertEquals(e.getAtomicNumber(), ConfigText.electrons(html));
            // The answer must be the real configuration, not the predicted one. For chromium, for
            // example, it must not be the 3d4 4s2 filling.
            assertNotEquals(new AufbauDistributor().toElectronConfig(e.getAtomicNumber()).toPlainNotation(), html);
            Exercise form = def.getExercise();
            form.setProblem(p);
            assertEquals(html, f.formatHtml(form.getProblem()));
        }
    }
}
