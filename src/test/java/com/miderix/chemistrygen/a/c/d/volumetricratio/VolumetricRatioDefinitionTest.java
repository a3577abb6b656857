/*
 * Checks drawn problems at every difficulty: the answer must give the gas's volume as the left
 * term's moles times the gas's coefficient times 22.4 dm³ per mole.
 */
package com.miderix.chemistrygen.a.c.d.volumetricratio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miderix.chemistrygen.DrawnProblems;
import com.miderix.chemistrygen.compound.CompoundCatalog;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.reaction.Term;
import org.junit.Test;

public class VolumetricRatioDefinitionTest {

    @Test
    public void gasVolumeIsMolesOfGasTimesMolarVolume() {
        DrawnProblems.atEveryDifficulty(new VolumetricRatioDefinition(), VolumetricRatioProblem.class, (problem, question, answer, solution) -> {
            Reaction reaction = problem.getEquation();
            // getRightIndex counts reactants first, then products. With two reactants, index 3
            // gives product 1, and a negative result means a reactant.
            int gasIndex = problem.getRightIndex() - reaction.getReactants().size();
            Term gas = gasIndex < 0 ? reaction.getReactants().get(problem.getRightIndex()) : reaction.getProducts().get(gasIndex);
            assertTrue(CompoundCatalog.getInstance().getGases().contains(gas.getSpecies()));

            // weight already multiplies in the left term's coefficient, so this is moles per unit
            // of coefficient.
            double moles = DrawnProblems.value(problem.getLeftAmount()) / DrawnProblems.weight(reaction, problem.getLeftIndex());
            assertEquals(moles * gas.getCoefficient() * 22.4, DrawnProblems.firstNumber(answer), 0.01);
            assertTrue(answer.endsWith("\\text{dm^{3}}"));
        });
    }
}
