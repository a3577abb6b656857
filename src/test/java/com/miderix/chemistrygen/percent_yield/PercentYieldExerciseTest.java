/*
 * Checks the percent-yield exercise. The theoretical mass is the reactant mass over its species
 * weight, times the product's weight. The answer's first number must be the given product mass
 * over that, as a percentage within 0.5, and must end in a percent sign. The solution's final step
 * must produce the answer.
 */
package com.miderix.chemistrygen.percent_yield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miderix.chemistrygen.DrawnProblems;
import com.miderix.chemistrygen.reaction.Reaction;
import org.junit.Test;

public class PercentYieldExerciseTest {

    @Test
    public void yieldIsProducedMassOverTheoreticalMass() {
        DrawnProblems.atEveryDifficulty(new PercentYieldExercise(), PercentYieldState.class, (problem, question, answer, solution) -> {
            Reaction reaction = problem.getEquation();
            double reactant = DrawnProblems.value(problem.getLeftAmount());
            double produced = DrawnProblems.value(problem.getProductMass());
            assertTrue(question, question.contains(problem.getProductMass().toDecimalString() + "\\text{g}"));

            double theoretical = reactant / DrawnProblems.weight(reaction, problem.getLeftIndex())
                    * DrawnProblems.weight(reaction, problem.getRightIndex());
            // For example, 12 g of H2 can give 108 g of water in theory, so 81 g produced is 75%.
            assertEquals(produced / theoretical * 100, DrawnProblems.firstNumber(answer), 0.5);
            assertTrue(answer.endsWith("\\%"));
            assertTrue(solution, solution.endsWith("\\cdot 100\\% = " + answer));
        });
    }
}
