/*
 * Rebuilds the expected decay equation from the parent nuclide and the decay type alone, then
 * compares it with the rendered answer. For the variant that asks for the type of decay, it also
 * checks the text id. It round-trips each problem through the exercise form. The second test
 * passes every decay variant to the shared Turkish-locale label helper.
 */
package com.miderix.chemistrygen.exercise.decay;

import static org.junit.Assert.assertEquals;

import com.miderix.chemistrygen.DrawnProblems;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.decay.Decay;
import com.miderix.chemistrygen.decay.DecayType;
import com.miderix.chemistrygen.decay.Nuclide;
import com.miderix.exercisegen.model.Difficulty;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.TextFormatter;
import org.junit.Test;

public class AlphaBetaDecayExerciseTest {

    @Test
    public void answerEquationConservesMassAndCharge() {
        ExerciseDefinition def = new AlphaBetaDecayExercise();
        TextFormatter f = def.getFormatter();
        for (Difficulty d : Difficulty.values()) {
            DecayState p = (DecayState) def.getResolver().resolve(d.select(def));
            Decay decay = p.getDecay();
            Nuclide parent = decay.getNuclide();
            // Any type other than ALPHA_DECAY is treated as beta-minus here.
            boolean alpha = decay.getType() == DecayType.ALPHA_DECAY;
            // The daughter's atomic number goes down by 2 for alpha and up by 1 for beta-minus.
            int z = parent.getElement().getAtomicNumber() + (alpha ? -2 : 1);
            // This assumes Element constants are ordered by atomic number starting at 1. For
            // example, z = 90 reads index 89.
            Nuclide daughter = new Nuclide(Element.values()[z - 1], parent.getMassNumber() - (alpha ? 4 : 0));
            // Alpha decay emits a helium nucleus with charge 2+. Beta-minus emits an electron and
            // an electron antineutrino.
            String particle = alpha ? "{{}^{4}_{2}\\text{He}^{2+}}" : "e^{-} + \\bar{\\nu}_{e}";
            String html = f.formatHtml(p);
            assertEquals(parent.toLatex() + " \\longrightarrow " + daughter.toLatex() + " + " + particle, html);
            // For this variant, the text id names the decay type as "alpha" or "beta".
            if (p.getVariant() == DecayVariant.DETERMINE_TYPE_OF_DECAY)
                assertEquals(alpha ? "alpha" : "beta", p.getTextId());
            Exercise form = def.getExercise();
            form.setProblem(p);
            assertEquals(html, f.formatHtml(form.getProblem()));
        }
    }

    @Test
    public void variantLabelsAreFoundUnderATurkishLocale() throws Exception {
        DrawnProblems.labelsFoundInTurkish(DecayVariant.values());
    }
}
