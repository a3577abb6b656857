/*
 * Checks the mixing-solutions exercise against values recomputed from the problem's two fractions,
 * whose numerators are the solute masses. Each solution's mass is its numerator plus its
 * denominator, and the variant picks which unknown the answer's last number must match within
 * 0.005. A second test checks that variant labels are found under a Turkish locale.
 */
package com.miderix.chemistrygen.mixingsolutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miderix.chemistrygen.DrawnProblems;
import com.miderix.chemistrygen.compound.Fraction;
import org.junit.Test;

public class MixingSolutionExerciseTest {

    @Test
    public void mixtureAddsSoluteAndSolutionMasses() {
        DrawnProblems.atEveryDifficulty(new MixingSolutionExercise(), MixingSolutionProblem.class, (problem, question, answer, solution) -> {
            Fraction first = problem.getFirstSolution();
            Fraction second = problem.getSecondSolution();
            double solute1 = DrawnProblems.value(first.getNumerator());
            double solute2 = DrawnProblems.value(second.getNumerator());
            // The denominator is added to the solute, so it stands for the rest of the solution:
            // 10 over 40 gives a 50 g solution.
            double mass1 = solute1 + DrawnProblems.value(first.getDenominator());
            double mass2 = solute2 + DrawnProblems.value(second.getDenominator());
            double expected;
            switch (problem.getVariant()) {
                case CALCULATE_RESULTING_PERCENTAGE:
                    // Both solutes are pooled over both masses: 10 g in 50 g plus 30 g in 50 g
                    // gives 100·40/100 = 40.
                    expected = 100 * (solute1 + solute2) / (mass1 + mass2);
                    break;
                case CALCULATE_COMPONENT_SOLUTION_MASS:
                    expected = mass2;
                    break;
                // Any other variant is checked as the second solution's own percentage.
                default:
                    expected = 100 * solute2 / mass2;
                    break;
            }
            assertEquals(expected, DrawnProblems.lastNumber(answer), 0.005);
            assertTrue(question, question.contains(" = ?"));
        });
    }

    @Test
    public void variantLabelsAreFoundUnderATurkishLocale() throws Exception {
        DrawnProblems.labelsFoundInTurkish(MixingSolutionVariant.values());
    }
}
