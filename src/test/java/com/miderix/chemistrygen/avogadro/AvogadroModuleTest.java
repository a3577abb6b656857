/*
 * Checks drawn Avogadro problems at every difficulty: the particle count must equal the moles
 * times 6.02·10^23 exactly, the question must end with the given quantity, and the answer must end
 * with the asked one, which the solution also contains. A second test requires the variant labels
 * to be found under a Turkish locale.
 */
package com.miderix.chemistrygen.avogadro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miderix.chemistrygen.DrawnProblems;
import com.miderix.exercisegen.decimal.ScientificNotation;

import java.math.BigDecimal;
import org.junit.Test;

public class AvogadroModuleTest {

    @Test
    public void particlesAreMolesTimesAvogadroConstant() {
        DrawnProblems.atEveryDifficulty(new AvogadroModule(), AvogadroAnswer.class, (problem, question, answer, solution) -> {
            String n = problem.getMoles().toDecimalString();
            ScientificNotation particles = problem.getParticles();
            BigDecimal expected = new BigDecimal(n).multiply(new BigDecimal("6.02E23"));
            BigDecimal actual = new BigDecimal(particles.getMantissa().toDecimalString()).scaleByPowerOfTen(particles.getExponent());
            // compareTo ignores scale, so 1.204E24 and 12.04E23 count as equal; for example, n = 2
            // gives 2·6.02E23 = 1.204E24, the mantissa 1.204 scaled by 10^24.
            assertEquals(0, expected.compareTo(actual));

            // The variant sets the direction: to calculate particles, the moles are given and the
            // particles asked; otherwise it is the reverse.
            String given = problem.getVariant() == AvogadroVariant.CALCULATE_NUMBER_OF_PARTICLES ? n : particles.toScientificString();
            String asked = problem.getVariant() == AvogadroVariant.CALCULATE_NUMBER_OF_PARTICLES ? particles.toScientificString() : n;
            assertTrue(question, question.endsWith(given));
            assertTrue(answer, answer.endsWith(asked));
            assertTrue(solution, solution.contains(asked));
        });
    }

    @Test
    public void variantLabelsAreFoundUnderATurkishLocale() throws Exception {
        DrawnProblems.labelsFoundInTurkish(AvogadroVariant.values());
    }
}
