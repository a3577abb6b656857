/*
 * Exercises Compound directly. It checks parsing of nested groups into atom counts and LaTeX,
 * molar mass and mass percentage built from rounded element masses, the water percentage of a
 * hydrate, and oxidation numbers for two-element compounds, along with the inputs that must be
 * refused.
 */
package com.miderix.chemistrygen.formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.compound.Hydrate;
import org.junit.Test;

public class CompoundTest {

    @Test
    public void parsesNestedGroupsIntoCountsAndLatex() {
        // A group count multiplies its contents, so (SO4)3 gives 3 S and 12 O. The total is 2 + 3
        // + 12 = 17 atoms.
        Compound c = Compound.fromFormula("Al2(SO4)3");
        assertEquals(2, c.getAtomCountOf(Element.ALUMINIUM));
        assertEquals(3, c.getAtomCountOf(Element.SULFUR));
        assertEquals(12, c.getAtomCountOf(Element.OXYGEN));
        assertEquals(17, c.getAtomCount());
        assertEquals("\\text{Al}_{2}\\left( \\text{S}\\text{O}_{4} \\right)_{3}", c.getFormulaText());
        // Both formulas hold one Ca, two O and two H, even though CaOH2O names oxygen twice. Only
        // getElements is compared.
        assertEquals(Compound.fromFormula("CaOH2O").getElements(), Compound.fromFormula("Ca(OH)2").getElements());
        // A lower-case element symbol is refused, and so is a zero count.
        assertThrows(IllegalArgumentException.class, () -> Compound.fromFormula("h2o"));
        assertThrows(IllegalArgumentException.class, () -> Compound.fromFormula("H0"));
    }

    @Test
    public void molarMassAndMassPercentUseRoundedElementMasses() {
        // 2 × 27 + 3 × 32 + 12 × 16 = 342. For the iron salt, N2 H8 Fe S2 O8 gives 28 + 8 + 56 +
        // 64 + 128 = 284.
        assertEquals(342, Compound.fromFormula("Al2(SO4)3").getMolarMass());
        assertEquals(284, Compound.fromFormula("(NH4)2Fe(SO4)2").getMolarMass());
        assertEquals(18, Compound.fromFormula("H2O").getMolarMass());
        // Element masses are rounded to integers, so chlorine's 35.45 becomes 35.
        assertEquals(35, Element.CHLORINE.getMolarMass());
        assertEquals(163, Element.DYSPROSIUM.getMolarMass());
        Compound copperSulfate = Compound.fromFormula("CuSO4");
        // CuSO4 weighs 64 + 32 + 64 = 160, so copper and the four oxygens each make up 64 / 160 =
        // 40 percent.
        assertEquals(40, copperSulfate.getMassPercent(Element.COPPER));
        assertEquals(40, copperSulfate.getMassPercent(Element.OXYGEN));
        // 90 u of water in 250 u: the app rounds every element mass to an integer first.
        assertEquals("36", new Hydrate(copperSulfate, 5).getWaterPercentage().toDecimalString());
    }

    @Test
    public void oxidationNumberOfABinaryCompound() {
        Compound ironOxide = Compound.fromFormula("Fe2O3");
        // In Fe2O3 iron is 3. Oxygen is reported as 2, without a sign.
        assertEquals(3, ironOxide.getOxidationNumber(Element.IRON));
        assertEquals(2, ironOxide.getOxidationNumber(Element.OXYGEN));
        // A compound with more than two elements has no oxidation number here; the call throws
        // instead.
        assertThrows(UnsupportedOperationException.class,
                () -> Compound.fromFormula("CuSO4").getOxidationNumber(Element.COPPER));
    }
}
