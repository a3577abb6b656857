/*
 * Compares what AufbauDistributor produces with parsed configuration strings and with the
 * configuration stored on each Element. The first test covers the Madelung filling order, the
 * noble-gas and plain notations, and input that must be refused. The second test checks that
 * exactly the elements flagged as anomalous differ from the aufbau filling, and that there are 20
 * of them.
 */
package com.miderix.chemistrygen.electron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.miderix.chemistrygen.compound.Element;
import org.junit.Test;

public class AufbauDistributorTest {

    private final AufbauDistributor aufbau = new AufbauDistributor();
    private final ConfigStringParser parser = new ConfigStringParser();

    @Test
    public void fillsSubshellsInMadelungOrder() {
        // Iron (26) has 8 electrons beyond argon's 18. Because 4s fills before 3d, these become
        // 4s2 and then 3d6.
        ElectronConfig iron = aufbau.toElectronConfig(26);
        assertEquals(parser.parse("1s22s22p63s23p63d64s2"), iron);
        assertEquals("\\left[ \\text{Ar} \\right] 3\\text{d}^{6}4\\text{s}^{2}", iron.toNobleGasNotation());
        assertEquals("1\\text{s}^{2}2\\text{s}^{2}2\\text{p}^{6}3\\text{s}^{1}", aufbau.toElectronConfig(11).toPlainNotation());
        // Radon (86) fills every subshell up to 6p6: the sums by shell are 2+8+18+32+18+8 = 86.
        assertEquals(parser.parse("1s22s22p63s23p63d104s24p64d104f145s25p65d106s26p6"), aufbau.toElectronConfig(86));
        // An atomic number past the last element is refused, and so is an unknown subshell letter
        // in the parser.
        assertThrows(IllegalArgumentException.class, () -> aufbau.toElectronConfig(119));
        assertThrows(IllegalArgumentException.class, () -> parser.parse("1s22x2"));
    }

    @Test
    public void onlyTheAnomalousElementsLeaveTheAufbauFilling() {
        int anomalous = 0;
        for (Element e : Element.values()) {
            ElectronConfig config = e.getElectronConfiguration();
            assertEquals(e.getAtomicNumber(), config.getTotalElectrons());
            if (e.hasAnomalousConfiguration()) {
                anomalous++;
                // A flagged element must differ from the plain filling, and every other element
                // must match it exactly.
                assertNotEquals(aufbau.toElectronConfig(e.getAtomicNumber()), config);
            } else {
                assertEquals(aufbau.toElectronConfig(e.getAtomicNumber()), config);
            }
        }
        // Exactly 20 elements carry the anomalous flag.
        assertEquals(20, anomalous);
        // Chromium takes 3d5 4s1 instead of the filling's 3d4 4s2, and copper takes 3d10 4s1
        // instead of 3d9 4s2.
        assertEquals(parser.parse("1s22s22p63s23p63d54s1"), Element.CHROMIUM.getElectronConfiguration());
        assertEquals(parser.parse("1s22s22p63s23p63d104s1"), Element.COPPER.getElectronConfiguration());
    }
}
