/*
 * Recomputes the water percentage of each drawn hydrate from rounded element masses and checks it
 * against the problem's own value. It then checks the HTML answer for each variant and that the
 * answer is unchanged after a round trip through the exercise form. The second test passes the
 * hydrate variants to the shared Turkish-locale label helper.
 */
package com.miderix.chemistrygen.exercise.hydrate;

import static org.junit.Assert.assertEquals;

import com.miderix.chemistrygen.DrawnProblems;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.compound.Hydrate;
import com.miderix.exercisegen.model.Difficulty;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.TextFormatter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import org.junit.Test;

public class PercentageOfWaterExerciseTest {

    @Test
    public void answerIsTheWaterPercentageOrTheHydrateThatGivesIt() {
        ExerciseDefinition def = new PercentageOfWaterExercise();
        TextFormatter f = def.getFormatter();
        for (Difficulty d : Difficulty.values()) {
            HydrateQuestion p = (HydrateQuestion) def.getResolver().resolve(d.select(def));
            Hydrate h = p.getHydrate();
            // Each water molecule counts as 18 u. The salt mass is summed from element masses
            // rounded to whole numbers, the same rounding the app uses.
            long water = 18 * h.getMultiplier(), salt = 0;
            for (Element e : h.getCompound().getElements())
                salt += h.getCompound().getAtomCountOf(e) * Math.round(e.getAtomicMass());
            // The result is rounded to one decimal, half up. For CuSO4 with 5 water: salt 64 + 32
            // + 64 = 160, water 90, and 9000 / 250 = 36.0.
            BigDecimal percent = BigDecimal.valueOf(100 * water)
                    .divide(BigDecimal.valueOf(salt + water), 1, RoundingMode.HALF_UP);
            // compareTo ignores scale, so "36" and 36.0 count as equal where equals would not.
            assertEquals(0, percent.compareTo(new BigDecimal(p.getPercentage().toDecimalString())));
            String html = f.formatHtml(p);
            // The percentage variant answers with the percentage; the other variant answers with
            // the hydrate's description.
            if (p.getVariant() == HydrateVariant.CALCULATE_PERCENTAGE_OF_WATER)
                assertEquals("\\%_{\\text{H}_{2}\\text{O}} = " + p.getPercentage().toDecimalString() + "\\%", html);
            else
                assertEquals(h.describe(), html);
            Exercise form = def.getExercise();
            form.setProblem(p);
            assertEquals(html, f.formatHtml(form.getProblem()));
        }
    }

    @Test
    public void variantLabelsAreFoundUnderATurkishLocale() throws Exception {
        DrawnProblems.labelsFoundInTurkish(HydrateVariant.values());
    }
}
