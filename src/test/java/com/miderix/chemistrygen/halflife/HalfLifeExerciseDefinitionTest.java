/*
 * Checks at each difficulty that a half-life problem's values fit together: the time is a whole
 * number of half-lives, and the mass halves once for each one. It then checks that the answer
 * gives the quantity the variant asks for, and that the answer is unchanged after a round trip
 * through the exercise form.
 */
package com.miderix.chemistrygen.halflife;

import static org.junit.Assert.assertEquals;

import com.miderix.exercisegen.model.Difficulty;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.TextFormatter;
import java.math.BigDecimal;
import org.junit.Test;

public class HalfLifeExerciseDefinitionTest {

    @Test
    public void massHalvesOncePerHalfLife() {
        ExerciseDefinition def = new HalfLifeExerciseDefinition();
        TextFormatter f = def.getFormatter();
        for (Difficulty d : Difficulty.values()) {
            BaseHalfLifeExercise p = (BaseHalfLifeExercise) def.getResolver().resolve(d.select(def));
            int halfLife = p.getHalfLife().integerPart(), time = p.getTime().integerPart();
            // The elapsed time must be a whole multiple of the half-life, so the number of
            // halvings is a whole number.
            assertEquals(0, time % halfLife);
            BigDecimal initial = new BigDecimal(p.getInitialMass().toDecimalString());
            BigDecimal last = new BigDecimal(p.getFinalMass().toDecimalString());
            // Shifting 1 left by k gives 2 to the power k. With time 12 and half-life 4 there are
            // 3 halvings, so the initial mass must be 8 times the final mass.
            assertEquals(0, initial.compareTo(last.multiply(BigDecimal.valueOf(1L << (time / halfLife)))));
            String html = f.formatHtml(p);
            // Each variant answers with its one unknown value. Any variant not named here answers
            // with the elapsed time.
            switch (p.getVariant()) {
                case CALCULATE_FINAL_MASS:
                    // toPlainString writes the mass without exponent notation, in the form the
                    // answer uses.
                    assertEquals("m_{t} = " + last.toPlainString() + "\\text{g}", html);
                    break;
                case CALCULATE_INITIAL_MASS:
                    assertEquals("m_{0} = " + initial.toPlainString() + "\\text{g}", html);
                    break;
                case CALCULATE_HALF_LIFE:
                    assertEquals("T_{1/2} = " + halfLife + "\\text{h}", html);
                    break;
                default:
                    assertEquals("t = " + time + "\\text{h}", html);
            }
            Exercise form = def.getExercise();
            form.setProblem(p);
            assertEquals(html, f.formatHtml(form.getProblem()));
        }
    }
}
