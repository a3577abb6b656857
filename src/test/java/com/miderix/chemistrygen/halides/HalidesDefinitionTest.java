/*
 * Checks at each difficulty that a halide question names the element with its valence in Roman
 * numerals plus the diatomic halogen. The answer must be a balanced reaction whose first product
 * has one atom of the element and as many halogen atoms as the valence. The second test checks
 * that a step range no reaction can meet is refused.
 */
package com.miderix.chemistrygen.halides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.util.RomanNumerals;
import com.miderix.chemistrygen.DrawnProblems;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.NonNegativeRange;
import org.junit.Test;

public class HalidesDefinitionTest {

    @Test
    public void halideTakesAsManyHalogenAtomsAsTheValence() {
        DrawnProblems.atEveryDifficulty(new HalidesDefinition(), HalidesExercise.class, (problem, question, answer, solution) -> {
            Element element = problem.getFirstElement();
            Element halogen = problem.getSecondElement();
            int valence = problem.getFirstValence();
            // The question reads as the element with its valence in parentheses, plus the halogen
            // with subscript 2, for example Fe(III) + Cl2.
            assertEquals(element.getFormulaText() + "\\left( \\text{" + RomanNumerals.toRoman(valence) + "} \\right) + "
                    + halogen.getFormulaText() + "_{2}", question);

            Reaction reaction = problem.getEquation();
            assertTrue(reaction.isBalanced());
            assertEquals(reaction.toEquation(), answer);
            // The first product's terms must be the element with count 1, then the halogen with a
            // count equal to the valence, as in FeCl3.
            Compound halide = (Compound) reaction.getProducts().get(0).getSpecies();
            assertEquals(1, halide.getTerms().get(0).getCount());
            assertEquals(valence, halide.getTerms().get(1).getCount());
            assertEquals(halogen, halide.getTerms().get(1).getSubstance());
        });
    }

    /**
     * The timeout turns an endless search into a failure. The range is built from 99, which no
     * reaction meets, so resolve must throw.
     */
    @Test(timeout = 10000)
    public void aStepRangeThatNoReactionMeetsIsRefused() {
        assertThrows(IllegalArgumentException.class,
                () -> new HalidesGenerator().resolve(new NonNegativeRange(new IntRange(99))));
    }
}
