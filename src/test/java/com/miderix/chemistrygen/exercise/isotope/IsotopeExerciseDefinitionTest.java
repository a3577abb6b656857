/*
 * Recomputes the average atomic mass from each drawn problem's isotopes and abundances, and checks
 * it against the problem's value. It then checks the answer for each variant and that the answer
 * is unchanged after a round trip through the exercise form.
 */
package com.miderix.chemistrygen.exercise.isotope;

import static org.junit.Assert.assertEquals;

import com.miderix.chemistrygen.isotope.AbundanceTable;
import com.miderix.chemistrygen.isotope.IsotopeAbundance;
import com.miderix.exercisegen.model.Difficulty;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.TextFormatter;
import java.math.BigDecimal;
import org.junit.Test;

public class IsotopeExerciseDefinitionTest {

    @Test
    public void answerIsTheWeightedMassOrTheTablePercentages() {
        ExerciseDefinition def = new IsotopeExerciseDefinition();
        TextFormatter f = def.getFormatter();
        for (Difficulty d : Difficulty.values()) {
            IsotopesExercise p = (IsotopesExercise) def.getResolver().resolve(d.select(def));
            // Abundances are whole percentages, so this sum is in hundredths of a unit. For
            // example, mass numbers 35 and 37 at 75 and 25 give 2625 + 925 = 3550.
            int weighted = 0;
            for (IsotopeAbundance a : p.getIsotopes())
                weighted += a.getIsotope().getMassNumber() * a.getAbundance();
            BigDecimal mass = new BigDecimal(p.getAverageMass().toDecimalString());
            // valueOf(weighted, 2) moves the decimal point two places, so 3550 becomes 35.50, and
            // compareTo ignores any difference in scale.
            assertEquals(0, BigDecimal.valueOf(weighted, 2).compareTo(mass));
            String html = f.formatHtml(p);
            // The answer's rows are split at the LaTeX row break. The first row must show the
            // table's first isotope of that element with its abundance.
            if (p.getVariant() == IsotopesVariant.CALCULATE_PERCENTAGES) {
                IsotopeAbundance first = AbundanceTable.getInstance()
                        .getAbundances(p.getIsotopes().get(0).getIsotope().getElement()).get(0);
                assertEquals(first.getIsotope().toLatex() + ": " + first.getAbundance() + "\\%",
                        html.split(" \\\\\\\\ ")[0]);
            } else {
                // Every other variant answers with the average mass in units.
                assertEquals("m = " + p.getAverageMass().toDecimalString() + "\\text{u}", html);
            }
            Exercise form = def.getExercise();
            form.setProblem(p);
            assertEquals(html, f.formatHtml(form.getProblem()));
        }
    }
}
