/*
 * Checks single alpha and beta-minus steps on uranium-238, then walks all four natural decay
 * series held by the registry. The walk helper recurses through DecayChain nodes and fails if any
 * branch does not match the step it stands for. The first child of a node must be the alpha
 * daughter, and the second child must be the beta-minus daughter.
 */
package com.miderix.chemistrygen.decay;

import static org.junit.Assert.assertEquals;

import com.miderix.chemistrygen.compound.DecaySeriesRegistry;
import com.miderix.chemistrygen.compound.Element;
import org.junit.Test;

public class DecayTest {

    /** Follows every branch; returns the number of stable ends. */
    private static int walk(DecayChain node) {
        // A node with neither child is a stable end, so a chain that branches counts more than one
        // end.
        if (node.getFirst() == null && node.getSecond() == null)
            return 1;
        int ends = 0;
        if (node.getFirst() != null) {
            // The first branch must hold exactly the nuclide that an alpha step from this node
            // produces.
            assertEquals(new AlphaDecay(node.getNuclide()).getDaughter(), node.getFirst().getNuclide());
            ends += walk(node.getFirst());
        }
        if (node.getSecond() != null) {
            assertEquals(new BetaMinusDecay(node.getNuclide()).getDaughter(), node.getSecond().getNuclide());
            ends += walk(node.getSecond());
        }
        return ends;
    }

    @Test
    public void alphaAndBetaStepsChangeMassAndCharge() {
        Nuclide uranium = new Nuclide(Element.URANIUM, 238);
        // Alpha decay takes 2 from Z and 4 from A, so U-238 (Z 92) becomes Th-234 (Z 90).
        // Beta-minus adds 1 to Z and keeps A, giving Np-238.
        assertEquals(new Nuclide(Element.THORIUM, 234), new AlphaDecay(uranium).getDaughter());
        assertEquals(new Nuclide(Element.NEPTUNIUM, 238), new BetaMinusDecay(uranium).getDaughter());
        assertEquals("{{}^{238}_{92}\\text{U}} \\longrightarrow {{}^{234}_{90}\\text{Th}} + {{}^{4}_{2}\\text{He}^{2+}}",
                new AlphaDecay(uranium).toEquation());
    }

    @Test
    public void naturalSeriesAreChainsOfAlphaAndBetaSteps() {
        DecaySeriesRegistry series = DecaySeriesRegistry.getInstance();
        assertEquals(new Nuclide(Element.URANIUM, 238), series.getUraniumSeries().getNuclide());
        // The returned end counts are not used; the assertions inside walk do the checking.
        walk(series.getThoriumSeries());
        walk(series.getNeptuniumSeries());
        walk(series.getUraniumSeries());
        walk(series.getActiniumSeries());
    }
}
