/*
 * Checks the solubility exercise at each difficulty against the problem's fraction of solute mass
 * over water mass, with solubility in grams per 100 g of water. The answer's last number must
 * match within 0.005 and the question must end with " = ?". A second test checks that variant
 * labels are found under a Turkish locale.
 */
package com.miderix.chemistrygen.solubility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miderix.chemistrygen.DrawnProblems;
import org.junit.Test;

public class SolubilityExerciseTypeTest {

    @Test
    public void unknownFollowsSolubilityPerHundredGramsOfWater() {
        DrawnProblems.atEveryDifficulty(new SolubilityExerciseType(), SolubilityProblem.class, (problem, question, answer, solution) -> {
            double solute = DrawnProblems.value(problem.getQuantities().getNumerator());
            double water = DrawnProblems.value(problem.getQuantities().getDenominator());
            double expected;
            switch (problem.getVariant()) {
                case CALCULATE_SOLUBILITY:
                    // For example, 9 g of solute in 45 g of water gives 100·9/45 = 20.
                    expected = 100 * solute / water;
                    break;
                case CALCULATE_MASS_OF_SUBSTANCE:
                    expected = solute;
                    break;
                // The remaining variant asks for the water mass.
                default:
                    expected = water;
                    break;
            }
            assertEquals(expected, DrawnProblems.lastNumber(answer), 0.005);
            assertTrue(question, question.endsWith(" = ?"));
        });
    }

    @Test
    public void variantLabelsAreFoundUnderATurkishLocale() throws Exception {
        DrawnProblems.labelsFoundInTurkish(SolubilityVariant.values());
    }
}
