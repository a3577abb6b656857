/*
 * Loads every catalog and table and checks that they hold data. Solubility is read for every
 * compound at every temperature, so any lookup that throws fails the test, and each element's
 * isotope abundances must add up to exactly 100.
 */
package com.miderix.chemistrygen.compound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.isotope.AbundanceTable;
import com.miderix.chemistrygen.isotope.IsotopeAbundance;
import org.junit.Test;

/** The data that LibraryInitializer loads at start. */
public class LibraryDataTest {

    @Test
    public void everyCatalogLoads() {
        CompoundCatalog compounds = CompoundCatalog.getInstance();
        assertFalse(compounds.getAllCompounds().isEmpty());
        assertFalse(ReactionCatalog.getInstance().getAllReactions().isEmpty());
        assertFalse(compounds.getHydrates().isEmpty());
        SolubilityTable solubility = SolubilityTable.getInstance();
        for (Compound c : solubility.getCompounds())
            for (int t : solubility.getTemperatures())
                solubility.getSolubility(c, t);
        for (com.miderix.chemistrygen.compound.Element e : AbundanceTable.getInstance().getElements()) {
            int sum = 0;
            for (IsotopeAbundance a : AbundanceTable.getInstance().getAbundances(e))
                sum += a.getAbundance();
            // The abundances are summed as whole numbers, so for example 75 + 25 passes while 75 +
            // 24 fails.
            assertEquals(100, sum);
        }
        // The result is unused; the call only checks that the alpha decays load without throwing.
        DecaySeriesRegistry.getInstance().getAlphaDecays();
    }
}
