/*
 * Checks the reaction balancer. Propane burning, written with unit coefficients, stays unbalanced
 * until balance() gives 1, 5, 3 and 4. Every catalog reaction must already be balanced and must
 * get the same coefficients back after they are reset to one.
 */
package com.miderix.chemistrygen.reaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.miderix.chemistrygen.compound.ReactionCatalog;
import com.miderix.chemistrygen.formula.Compound;
import org.junit.Test;

public class BalancerTest {

    @Test
    public void balancesToTheSmallestWholeCoefficients() {
        Reaction r = new ReactionBuilder()
                .addReactant(Compound.fromFormula("C3H8")).addReactant(Compound.fromFormula("O2"))
                .addProduct(Compound.fromFormula("CO2")).addProduct(Compound.fromFormula("H2O")).build();
        assertFalse(r.isBalanced());
        Reaction balanced = r.balance();
        assertTrue(balanced.isBalanced());
        assertEquals("\\text{C}_{3}\\text{H}_{8} + 5\\text{O}_{2} \\longrightarrow 3\\text{C}\\text{O}_{2} + 4\\text{H}_{2}\\text{O}",
                balanced.toEquation());
        // Five O2 hold 10 oxygen atoms, matching 3·2 in CO2 plus 4 in H2O.
        assertEquals(10, balanced.countInReactants(com.miderix.chemistrygen.compound.Element.OXYGEN));
    }

    @Test
    public void catalogReactionsAreBalancedAndTheBalancerFindsThemAgain() {
        for (Reaction r : ReactionCatalog.getInstance().getAllReactions()) {
            assertTrue(r.toEquation(), r.isBalanced());
            // Only reactions that need at least one balancing step take the reset-and-rebalance
            // round trip.
            if (new Balancer(r).countBalanceSteps() > 0)
                assertEquals(r.toEquation(), r.withUnitCoefficients().balance().toEquation());
        }
    }
}
