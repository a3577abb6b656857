package com.miderix.chemistrygen.solver.steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.massratio.MassRatioExercise;
import com.miderix.chemistrygen.massratio.MassRatioRenderer;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.reaction.ReactionBuilder;
import com.miderix.exercisegen.decimal.DecimalNumber;
import org.junit.Test;

public class StoichiometryTermTest {

    private static Reaction water() {
        return new ReactionBuilder().addReactant(2, Compound.fromFormula("H2")).addReactant(Compound.fromFormula("O2"))
                .addProduct(2, Compound.fromFormula("H2O")).build();
    }

    @Test
    public void amountsAreTheRatioTimesCoefficientTimesMolarMass() {
        StoichiometryTerm term = new StoichiometryTerm(water(), 1, 2, DecimalNumber.parse("0.5")) { };
        assertEquals(Compound.fromFormula("O2"), term.getLeftSpecies());
        assertEquals(Compound.fromFormula("H2O"), term.getRightSpecies());
        assertEquals(32, term.getLeftWeight());
        assertEquals(36, term.getRightWeight());
        assertEquals(DecimalNumber.fromInt(16), term.getLeftAmount().stripTrailingZeros());
        assertEquals(DecimalNumber.fromInt(18), term.getRightAmount().stripTrailingZeros());
        // Indices run over the reactants, then the products.
        assertTrue(term.isLeftTerm(1));
        assertTrue(term.isRightTerm(2));
        assertFalse(term.isRightTerm(0));
    }

    @Test
    public void rejectsUnbalancedReactionsOneTermTwiceAndZeroRatio() {
        Reaction unbalanced = new ReactionBuilder().addReactant(Compound.fromFormula("H2"))
                .addReactant(Compound.fromFormula("O2")).addProduct(Compound.fromFormula("H2O")).build();
        DecimalNumber one = DecimalNumber.fromInt(1);
        assertThrows(IllegalArgumentException.class, () -> new StoichiometryTerm(unbalanced, 0, 2, one) { });
        assertThrows(IllegalArgumentException.class, () -> new StoichiometryTerm(water(), 1, 1, one) { });
        assertThrows(IllegalArgumentException.class, () -> new StoichiometryTerm(water(), 0, 2, DecimalNumber.fromInt(0)) { });
        assertThrows(IndexOutOfBoundsException.class, () -> new StoichiometryTerm(water(), 0, 3, one) { });
    }

    @Test
    public void proportionReadsInEquationOrder() {
        MassRatioRenderer renderer = new MassRatioRenderer();
        MassRatioExercise forward = new MassRatioExercise(water(), 0, 2, DecimalNumber.fromInt(3));
        MassRatioExercise backward = new MassRatioExercise(water(), 2, 0, DecimalNumber.fromInt(3));

        assertEquals("\\begin{alignat}{5}12\\text{g} && && && && x & \\\\ "
                + "2\\text{H}_{2} && + && \\text{O}_{2} && \\longrightarrow && 2\\text{H}_{2}\\text{O} &\\end{alignat}",
                renderer.toLatex(forward, false));
        assertTrue(renderer.buildAlignedSolution(forward).startsWith(
                "\\begin{align}\\frac{12\\text{g}}{4\\text{g}} &= \\frac{x}{36\\text{g}} \\\\ "));
        assertTrue(renderer.buildAlignedSolution(backward).startsWith(
                "\\begin{align}\\frac{x}{4\\text{g}} &= \\frac{108\\text{g}}{36\\text{g}} \\\\ "));
        assertTrue(renderer.buildAlignedSolution(forward).endsWith("x &= 108\\text{g}\\end{align}"));
    }
}
