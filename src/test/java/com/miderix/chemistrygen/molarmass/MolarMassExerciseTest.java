/*
 * Checks the molar-mass exercise at each difficulty. The question must show the compound's formula
 * and the sample mass, and the solution must state the whole-number molar mass in u. The answer's
 * first number must be mass over molar mass within 0.005.
 */
package com.miderix.chemistrygen.molarmass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miderix.chemistrygen.DrawnProblems;
import org.junit.Test;

public class MolarMassExerciseTest {

    @Test
    public void molesAreSampleMassOverMolarMass() {
        DrawnProblems.atEveryDifficulty(new MolarMassExercise(), MolarMassQuestion.class, (problem, question, answer, solution) -> {
            int molarMass = DrawnProblems.molarMass(problem.getCompound());
            double mass = DrawnProblems.value(problem.getSampleMass());
            assertTrue(question, question.contains(problem.getCompound().getFormulaText()));
            assertTrue(question, question.contains("m = " + problem.getSampleMass().toDecimalString()));
            // For example, 9 g of a compound with molar mass 18 gives 0.5.
            assertEquals(mass / molarMass, DrawnProblems.firstNumber(answer), 0.005);
            assertTrue(solution, solution.contains("= " + molarMass + "\\text{u}"));
        });
    }
}
