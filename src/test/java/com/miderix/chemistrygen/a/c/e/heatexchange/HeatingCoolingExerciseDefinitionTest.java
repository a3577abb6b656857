/*
 * Recomputes each drawn heating or cooling answer from the solubility table and checks it within
 * 0.01. A second test checks that the variant labels resolve under a Turkish locale.
 */
package com.miderix.chemistrygen.a.c.e.heatexchange;

import static org.junit.Assert.assertEquals;

import com.miderix.chemistrygen.DrawnProblems;
import com.miderix.chemistrygen.compound.SolubilityTable;
import org.junit.Test;

public class HeatingCoolingExerciseDefinitionTest {

    @Test
    public void saturatedSolutionFollowsTheSolubilityTable() {
        SolubilityTable table = SolubilityTable.getInstance();
        DrawnProblems.atEveryDifficulty(new HeatingCoolingExerciseDefinition(), HeatExchangeProblem.class, (problem, question, answer, solution) -> {
            double solution1 = DrawnProblems.value(problem.getTerms().getQuotient());
            int s1 = table.getSolubility(problem.getSolution(), problem.getInitialTemperature());
            // A saturated solution holds s grams of solute per 100 g of water.
            double solute = solution1 * s1 / (100 + s1);
            // For 150 g of solution and s1 = 50, the solute is 150·50/150 = 50 g and the water is
            // 100 g.
            double water = solution1 - solute;
            double given = DrawnProblems.lastNumber(answer);
            switch (problem.getCalculationType()) {
                case CALCULATE_DIFFERENCE_OF_SUBSTANCE: {
                    int s2 = table.getSolubility(problem.getSolution(), problem.getFinalTemperature());
                    // At the final temperature the water holds water·s2/100. With s2 = 30 that is
                    // 30 g, so 20 g comes out of solution.
                    assertEquals(Math.abs(solute - water * s2 / 100), given, 0.01);
                    break;
                }
                case CALCULATE_DIFFERENCE_OF_WATER: {
                    int s2 = table.getSolubility(problem.getSolution(), problem.getFinalTemperature());
                    // Water needed to dissolve all of the solute at s2, minus the water already
                    // there. With s2 = 40 that is 125 − 100 = 25 g.
                    assertEquals(Math.abs(solute * 100 / s2 - water), given, 0.01);
                    break;
                }
                default: {
                    double change = DrawnProblems.value(problem.getSubstanceChange()) * (problem.isHeating() ? 1 : -1);
                    // Here the answer is the final temperature, and the cast drops any fraction
                    // before the table lookup. The solute, raised when heating and lowered when
                    // cooling, must then exactly saturate the water.
                    int s2 = table.getSolubility(problem.getSolution(), (int) given);
                    assertEquals(solute + change, water * s2 / 100, 0.01);
                    break;
                }
            }
        });
    }

    @Test
    public void variantLabelsAreFoundUnderATurkishLocale() throws Exception {
        DrawnProblems.labelsFoundInTurkish(HeatingCoolingVariant.values());
    }
}
