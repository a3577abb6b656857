/*
 * At each difficulty, checks that the gas comes from the catalogue's gas list, that the question
 * is its formula, and that the answer's first number is its molar mass divided by 22.4.
 */
package com.miderix.chemistrygen.gasdensity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miderix.chemistrygen.DrawnProblems;
import com.miderix.chemistrygen.compound.CompoundCatalog;
import org.junit.Test;

public class GasDensityExerciseTest {

    @Test
    public void densityIsMolarMassOverMolarVolume() {
        DrawnProblems.atEveryDifficulty(new GasDensityExercise(), GasDensityQuestion.class, (problem, question, answer, solution) -> {
            assertTrue(CompoundCatalog.getInstance().getGases().contains(problem.getCompound()));
            assertEquals(problem.getCompound().getFormulaText(), question);
            // 22.4 is the molar volume in litres per mole used here. For example, O2 gives 32 /
            // 22.4 ≈ 1.43, within 0.005.
            assertEquals(DrawnProblems.molarMass(problem.getCompound()) / 22.4, DrawnProblems.firstNumber(answer), 0.005);
        });
    }
}
