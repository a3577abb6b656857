/*
 * Draws a decay-chain problem at each difficulty and checks that the alpha and beta counts really
 * connect the initial isotope to the final one. It then checks the HTML answer for each variant
 * and that the answer is unchanged after the problem passes through the exercise form. The second
 * test hands every variant to the shared Turkish-locale label helper.
 */
package com.miderix.chemistrygen.decaychain;

import static org.junit.Assert.assertEquals;

import com.miderix.chemistrygen.DrawnProblems;
import com.miderix.chemistrygen.decay.Nuclide;
import com.miderix.exercisegen.model.Difficulty;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.TextFormatter;
import org.junit.Test;

public class DecayChainExerciseTypeTest {

    @Test
    public void decayCountsLinkTheInitialAndFinalIsotopes() {
        ExerciseDefinition def = new DecayChainExerciseType();
        TextFormatter f = def.getFormatter();
        for (Difficulty d : Difficulty.values()) {
            DecayChainProblem p = (DecayChainProblem) def.getResolver().resolve(d.select(def));
            Nuclide first = p.getInitialIsotope(), last = p.getFinalIsotope();
            int alpha = p.getAlphaCount(), beta = p.getBetaCount();
            // Each alpha step takes 4 from the mass number and beta steps leave it alone. For
            // example, 8 alpha steps from mass 238 give 206.
            assertEquals(first.getMassNumber() - 4 * alpha, last.getMassNumber());
            // Alpha takes 2 from Z and beta adds 1. With 8 alpha and 6 beta steps from Z 92, that
            // gives 92 - 16 + 6 = 82.
            assertEquals(first.getElement().getAtomicNumber() - 2 * alpha + beta, last.getElement().getAtomicNumber());
            String html = f.formatHtml(p);
            // The counting variant answers with both counts, and the final-isotope variant answers
            // with the final isotope. Any other variant must answer with the initial isotope.
            switch (p.getVariant()) {
                case COUNT_ALPHA_AND_BETA_DECAYS:
                    assertEquals("\\alpha = " + alpha + " \\\\ \\beta = " + beta, html);
                    break;
                case FIND_FINAL_ISOTOPE:
                    assertEquals(last.toLatex(), html);
                    break;
                default:
                    assertEquals(first.toLatex(), html);
            }
            Exercise form = def.getExercise();
            form.setProblem(p);
            // The rendered HTML is compared so that the form keeps every field the answer needs.
            assertEquals(html, f.formatHtml(form.getProblem()));
        }
    }

    @Test
    public void variantLabelsAreFoundUnderATurkishLocale() throws Exception {
        DrawnProblems.labelsFoundInTurkish(DecayChainVariant.values());
    }
}
