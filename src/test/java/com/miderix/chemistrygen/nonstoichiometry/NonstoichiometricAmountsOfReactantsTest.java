/*
 * Checks the limiting-reactant exercise. Both reactant masses must appear in grams in the
 * question, and the solution must end with x equal to the answer. The answer's first number must
 * be the smaller of the two mass-over-weight ratios times the product's weight, within 0.01.
 */
package com.miderix.chemistrygen.nonstoichiometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miderix.chemistrygen.DrawnProblems;
import com.miderix.chemistrygen.reaction.Reaction;
import org.junit.Test;

public class NonstoichiometricAmountsOfReactantsTest {

    @Test
    public void productMassFollowsTheLimitingReactant() {
        DrawnProblems.atEveryDifficulty(new NonstoichiometricAmountsOfReactants(), NonstoichiometricProblem.class, (problem, question, answer, solution) -> {
            Reaction reaction = problem.getEquation();
            String firstMass = problem.getLeftAmount().toDecimalString();
            String secondMass = problem.computeSecondMass().toDecimalString();
            assertTrue(question, question.contains(firstMass + "\\text{g}") && question.contains(secondMass + "\\text{g}"));

            // Parsing the displayed strings ties the expected value to the exact figures the
            // question shows.
            double first = Double.parseDouble(firstMass) / DrawnProblems.weight(reaction, problem.getLeftIndex());
            double second = Double.parseDouble(secondMass) / DrawnProblems.weight(reaction, problem.getSecondIndex());
            // The smaller ratio marks the limiting reactant: 12 g over 4 and 64 g over 32 give 3
            // and 2, so 2·36 gives 72 g.
            double product = Math.min(first, second) * DrawnProblems.weight(reaction, problem.getRightIndex());
            assertEquals(product, DrawnProblems.firstNumber(answer), 0.01);
            assertTrue(solution, solution.endsWith("x &= " + answer + "\\end{align}"));
        });
    }
}
