/*
 * Resolves a balancing problem at each difficulty and checks three things: the plain text shows
 * the reaction with unit coefficients, the HTML shows the balanced form, and every element has the
 * same atom count on both sides. It also checks that the exercise form gives back the same HTML
 * after setProblem. A second test requires a step range that no catalog reaction fits to throw.
 */
package com.miderix.chemistrygen.balancing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.reaction.Term;
import com.miderix.exercisegen.model.Difficulty;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.NonNegativeRange;
import com.miderix.exercisegen.model.TextFormatter;
import java.util.List;
import org.junit.Test;

public class BalancingDefinitionTest {

    /**
     * Counts one element's atoms on a side as the sum of coefficient times count for each term;
     * for example, 2 H2O gives 2 oxygen and 4 hydrogen atoms.
     */
    private static int atoms(List<Term> side, Element e) {
        int n = 0;
        for (Term t : side)
            n += t.getCoefficient() * t.getSpecies().getAtomCountOf(e);
        return n;
    }

    @Test
    public void answerBalancesEveryElementOfTheAskedReaction() {
        ExerciseDefinition def = new BalancingDefinition();
        TextFormatter f = def.getFormatter();
        for (Difficulty d : Difficulty.values()) {
            BalancingExercise p = (BalancingExercise) def.getResolver().resolve(d.select(def));
            Reaction answer = p.getReaction();
            // The text form sets every coefficient to 1, so it shows the reaction without its
            // balancing numbers.
            assertEquals(answer.withUnitCoefficients().toEquation(), f.formatText(p));
            assertEquals(answer.toEquation(), f.formatHtml(p));
            for (Element e : answer.getElements())
                assertEquals(atoms(answer.getReactants(), e), atoms(answer.getProducts(), e));
            Exercise form = def.getExercise();
            form.setProblem(p);
            assertEquals(f.formatHtml(p), f.formatHtml(form.getProblem()));
        }
    }

    /**
     * The 20-second timeout turns a search that never ends into a failing test instead of a
     * stalled run.
     */
    @Test(timeout = 20000)
    public void stepRangeThatNoCatalogReactionNeedsFailsInsteadOfHanging() {
        // The catalog's reactions need at most 4 steps.
        assertThrows(IllegalArgumentException.class, () -> new BalancingGenerator().resolve(new NonNegativeRange(new IntRange(5, 9))));
    }
}
