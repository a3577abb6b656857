/*
 * At each difficulty, checks that the answer's last number equals the quantity the variant asks
 * for, worked out from the solute and water masses, and that the question ends by asking for a
 * value.
 */
package com.miderix.chemistrygen.masspercentage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miderix.chemistrygen.DrawnProblems;
import org.junit.Test;

public class MassPercentageExerciseTypeTest {

    @Test
    public void massPercentIsSoluteOverSolution() {
        DrawnProblems.atEveryDifficulty(new MassPercentageExerciseType(), MassPercentageSetup.class, (problem, question, answer, solution) -> {
            double solute = DrawnProblems.value(problem.getValues().getNumerator());
            double water = DrawnProblems.value(problem.getValues().getDenominator());
            double expected;
            // For example, 25 g of solute in 75 g of water gives 100 × 25 / 100 = 25 percent. The
            // other variants expect the solute mass or the water mass.
            switch (problem.getVariant()) {
                case CALCULATE_MASS_PERCENTAGE:
                    expected = 100 * solute / (solute + water);
                    break;
                case CALCULATE_MASS_OF_SUBSTANCE:
                    expected = solute;
                    break;
                default:
                    expected = water;
                    break;
            }
            // The answer's last number is compared with a tolerance of 0.005 to allow for rounding
            // in the text.
            assertEquals(expected, DrawnProblems.lastNumber(answer), 0.005);
            assertTrue(question, question.endsWith(" = ?"));
        });
    }
}
