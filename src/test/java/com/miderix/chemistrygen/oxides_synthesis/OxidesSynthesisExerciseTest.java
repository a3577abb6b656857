/*
 * Checks the oxide-synthesis exercise. The question must be exactly the element's formula with its
 * valence in Roman numerals, and the answer must be the balanced equation with oxygen as the
 * second element. The oxide's atom counts must cross the valences, with oxygen counted at 2, and
 * must share no common factor.
 */
package com.miderix.chemistrygen.oxides_synthesis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.util.RomanNumerals;
import com.miderix.chemistrygen.DrawnProblems;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.reaction.Reaction;
import org.junit.Test;

public class OxidesSynthesisExerciseTest {

    @Test
    public void oxideCrossesTheValences() {
        DrawnProblems.atEveryDifficulty(new OxidesSynthesisExercise(), OxidesSynthesisState.class, (problem, question, answer, solution) -> {
            Element element = problem.getFirstElement();
            int valence = problem.getFirstValence();
            assertEquals(element.getFormulaText() + "\\left( \\text{" + RomanNumerals.toRoman(valence) + "} \\right)", question);

            Reaction reaction = problem.getEquation();
            assertTrue(reaction.isBalanced());
            assertEquals(reaction.toEquation(), answer);
            assertEquals(Element.OXYGEN, problem.getSecondElement());
            // The cast expects the first product to be a Compound whose first term is the element
            // and whose second is oxygen.
            Compound oxide = (Compound) reaction.getProducts().get(0).getSpecies();
            // Valence times the element's count equals 2 times the oxygen count, in lowest terms.
            int elementCount = oxide.getTerms().get(0).getCount();
            int oxygenCount = oxide.getTerms().get(1).getCount();
            // For example, valence 3 gives Al2O3, since 3·2 = 2·3. Valence 4 gives counts 1 and 2,
            // because the gcd check rules out 2 and 4.
            assertEquals(valence * elementCount, 2 * oxygenCount);
            assertEquals(1, app.util.IntMath.gcd(elementCount, oxygenCount));
        });
    }
}
