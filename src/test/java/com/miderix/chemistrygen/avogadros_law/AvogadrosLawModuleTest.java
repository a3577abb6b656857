/*
 * Checks drawn problems at every difficulty against the molar volume at STP: the volume is the
 * moles times 22.4 within 1e-9. The question's first number is the given value and the answer's
 * first number the asked one, with V = or n = chosen by the variant.
 */
package com.miderix.chemistrygen.avogadros_law;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miderix.chemistrygen.DrawnProblems;
import org.junit.Test;

public class AvogadrosLawModuleTest {

    @Test
    public void gasVolumeAtStpIsMolesTimesMolarVolume() {
        DrawnProblems.atEveryDifficulty(new AvogadrosLawModule(), AvogadrosLawAnswer.class, (problem, question, answer, solution) -> {
            double n = DrawnProblems.value(problem.getMoles());
            double volume = DrawnProblems.value(problem.getVolume());
            // For example, n = 0.5 must give a volume of 11.2.
            assertEquals(n * 22.4, volume, 1e-9);

            boolean askVolume = problem.getVariant() == AvogadrosLawVariant.CALCULATE_VOLUME;
            assertEquals(askVolume ? n : volume, DrawnProblems.firstNumber(question), 1e-9);
            assertEquals(askVolume ? volume : n, DrawnProblems.firstNumber(answer), 1e-9);
            assertTrue(answer.startsWith(askVolume ? "V = " : "n = "));
        });
    }
}
