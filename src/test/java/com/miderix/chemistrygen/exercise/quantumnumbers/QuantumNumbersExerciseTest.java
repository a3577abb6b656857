/*
 * Checks at each difficulty that the drawn quantum numbers are valid and point to an electron that
 * exists in the problem's configuration. It then checks the answer in each mode, and compares the
 * configuration and quantum state after a round trip through the exercise form.
 */
package com.miderix.chemistrygen.exercise.quantumnumbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miderix.chemistrygen.electron.ConfigText;
import com.miderix.chemistrygen.electron.QuantumState;
import com.miderix.exercisegen.model.Difficulty;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.TextFormatter;
import org.junit.Test;

public class QuantumNumbersExerciseTest {

    @Test
    public void quantumNumbersNameAnElectronOfTheConfiguration() {
        ExerciseDefinition def = new QuantumNumbersExercise();
        TextFormatter f = def.getFormatter();
        for (Difficulty d : Difficulty.values()) {
            QuantumNumbersState p = (QuantumNumbersState) def.getResolver().resolve(d.select(def));
            QuantumState q = p.getQuantumNumbers();
            int n = q.getPrincipalNumber(), l = q.getAzimuthalNumber(), m = q.getMagneticNumber();
            // The azimuthal number must be below the principal number, and the magnetic number
            // must lie between -l and l.
            assertTrue(l < n && Math.abs(m) <= l);
            // Gives the electron's fill position in its subshell: spin-up electrons fill the first
            // 2l+1 places and spin-down electrons the next ones, while m + l shifts m into the
            // range 0..2l. For a p electron with m = 0 and negative spin, the position is 3 + 0 +
            // 1 = 4.
            int place = (q.getSpin() == QuantumState.Spin.POSITIVE ? 0 : 2 * l + 1) + m + l;
            // Shells are indexed from zero here. A position of 4 needs at least 5 electrons in
            // that subshell.
            assertTrue(place < p.getConfiguration().getOccupancy(n - 1, l));
            String html = f.formatHtml(p);
            // In the writing mode the answer lists the four numbers in an align block, with the
            // spin as plus or minus one half. In the other mode it highlights exactly one electron
            // in red.
            if (p.getMode() == QuantumNumbersMode.WRITE_QUANTUM_NUMBERS)
                assertEquals("\\begin{align}n &= " + n + " \\\\ l &= " + l + " \\\\ m &= " + m + " \\\\ m_{s} &= "
                        + (q.getSpin() == QuantumState.Spin.POSITIVE ? "" : "-") + "\\frac{1}{2}\\end{align}", html);
            else
                assertEquals(1, ConfigText.count(html, "\\textcolor{red}"));
            Exercise form = def.getExercise();
            form.setProblem(p);
            QuantumNumbersState back = (QuantumNumbersState) form.getProblem();
            // The fields are compared directly, not as HTML.
            assertEquals(p.getConfiguration(), back.getConfiguration());
            assertEquals(q, back.getQuantumNumbers());
        }
    }
}
