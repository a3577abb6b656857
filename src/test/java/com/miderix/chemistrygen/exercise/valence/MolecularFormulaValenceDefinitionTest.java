/*
 * Checks at each difficulty that both valences are oxidation states their elements can take, and
 * that the answer compound balances them with the smallest whole counts. The answer must match the
 * rendered HTML both before and after a round trip through the exercise form.
 */
package com.miderix.chemistrygen.exercise.valence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.util.IntMath;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.model.Difficulty;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.TextFormatter;
import java.util.Arrays;
import org.junit.Test;

public class MolecularFormulaValenceDefinitionTest {

    @Test
    public void answerBalancesTheValencesWithTheSmallestCounts() {
        ExerciseDefinition def = new MolecularFormulaValenceDefinition();
        TextFormatter f = def.getFormatter();
        for (Difficulty d : Difficulty.values()) {
            ValenceExerciseData p = (ValenceExerciseData) def.getResolver().resolve(d.select(def));
            // binarySearch only works on a sorted array. A result of zero or more means the
            // valence is one of the element's oxidation states.
            assertTrue(Arrays.binarySearch(p.getFirstElement().getOxidationStates(), p.getFirstValence()) >= 0);
            assertTrue(Arrays.binarySearch(p.getSecondElement().getOxidationStates(), p.getSecondValence()) >= 0);
            Compound answer = p.buildComposition();
            int first = answer.getAtomCountOf(p.getFirstElement());
            int second = answer.getAtomCountOf(p.getSecondElement());
            // The counts must balance the valences. Valences 3 and 2 give counts 2 and 3, and 2 ×
            // 3 = 3 × 2.
            assertEquals(first * p.getFirstValence(), second * p.getSecondValence());
            // A greatest common divisor of 1 means the counts are as small as possible. Counts of
            // 4 and 6, for example, would fail.
            assertEquals(1, IntMath.gcd(first, second));
            assertEquals(answer.getFormulaText(), f.formatHtml(p));
            Exercise form = def.getExercise();
            form.setProblem(p);
            assertEquals(f.formatHtml(p), f.formatHtml(form.getProblem()));
        }
    }
}
