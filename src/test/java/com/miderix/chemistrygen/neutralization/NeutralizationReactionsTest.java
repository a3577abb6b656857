/*
 * Checks neutralization exercises. Each drawn reaction must be balanced, must equal the answer and
 * must have water as its second product. The compound that the variant hides must be absent from
 * the question, shown there as a blank, and lead the solution. Variant labels are checked under a
 * Turkish locale, and a step range no reaction fits must raise an error.
 */
package com.miderix.chemistrygen.neutralization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.miderix.chemistrygen.DrawnProblems;
import com.miderix.chemistrygen.formula.Substance;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.exercisegen.model.IntRange;
import org.junit.Test;

public class NeutralizationReactionsTest {

    @Test
    public void answerIsTheBalancedReactionWithTheMissingCompound() {
        DrawnProblems.atEveryDifficulty(new NeutralizationReactions(), NeutralizationExercise.class, (problem, question, answer, solution) -> {
            Reaction reaction = problem.getReaction();
            assertTrue(reaction.isBalanced());
            assertEquals(reaction.toEquation(), answer);
            assertEquals("\\text{H}_{2}\\text{O}", reaction.getProducts().get(1).getSpecies().getFormulaText());

            // The variant picks the hidden species: the first reactant, the second reactant, or by
            // default the first product.
            Substance missing;
            switch (problem.getVariant()) {
                case MISSING_ACID:
                    missing = reaction.getReactants().get(0).getSpecies();
                    break;
                case MISSING_BASE:
                    missing = reaction.getReactants().get(1).getSpecies();
                    break;
                default:
                    missing = reaction.getProducts().get(0).getSpecies();
                    break;
            }
            assertFalse(question, question.contains(missing.getFormulaText()));
            // The blank is three escaped underscores in the LaTeX question.
            assertTrue(question, question.contains("\\_\\_\\_"));
            assertTrue(solution, solution.startsWith("\\begin{array}{c}" + missing.getFormulaText()));
        });
    }

    @Test
    public void variantLabelsAreFoundUnderATurkishLocale() throws Exception {
        DrawnProblems.labelsFoundInTurkish(NeutralizationVariant.values());
    }

    /**
     * The timeout turns an endless search for a matching reaction into a failed test rather than a
     * stuck run.
     */
    @Test(timeout = 20000)
    public void stepRangeThatNoReactionNeedsFailsInsteadOfHanging() {
        // Every neutralization reaction of the catalog balances in at most 3 steps.
        assertThrows(IllegalArgumentException.class, () -> new NeutralizationFactory().resolve(new NeutralizationOptions(new IntRange(4, 9), true, true)));
    }
}
