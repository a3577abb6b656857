/*
 * Checks the mass-ratio exercise for problems drawn at each difficulty. Each reaction must be
 * balanced and the question must show the known mass in grams. The answer must be that mass over
 * the left species' weight, times the right species' weight, and the solution's last aligned line
 * must give it.
 */
package com.miderix.chemistrygen.massratio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miderix.chemistrygen.DrawnProblems;
import com.miderix.chemistrygen.reaction.Reaction;
import org.junit.Test;

public class MassRatioModuleTest {

    @Test
    public void unknownMassFollowsTheMassRatioOfTheBalancedReaction() {
        DrawnProblems.atEveryDifficulty(new MassRatioModule(), MassRatioExercise.class, (problem, question, answer, solution) -> {
            Reaction reaction = problem.getEquation();
            assertTrue(reaction.isBalanced());
            double known = DrawnProblems.value(problem.getLeftAmount());
            // For example, 12 g over a weight of 4, times 36, gives 108 g.
            double expected = known / DrawnProblems.weight(reaction, problem.getLeftIndex())
                    * DrawnProblems.weight(reaction, problem.getRightIndex());
            assertTrue(question, question.contains(problem.getLeftAmount().toDecimalString() + "\\text{g}"));
            assertEquals(expected, DrawnProblems.firstNumber(answer), 0.01);
            assertTrue(solution, solution.endsWith("x &= " + answer + "\\end{align}"));
        });
    }
}
