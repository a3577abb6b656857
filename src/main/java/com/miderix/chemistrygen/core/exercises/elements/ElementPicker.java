/*
 * Draws a random element whose atomic number lies inside a configured range, favouring lower
 * atomic numbers. The constructor copies the range bounds once. Each pickElement call builds a
 * fresh weight table, zeroes the slots outside the bounds, draws an index and looks that index up
 * as an atomic number.
 */
package com.miderix.chemistrygen.core.exercises.elements;

import com.google.common.base.Preconditions;

import app.util.RandomUtils;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.compound.ElementLookup;

public class ElementPicker {

    private final int min;
    private final int max;


    public ElementPicker(ElementRangeSettings elementRange) {
        Preconditions.checkNotNull(elementRange);

        this.min = elementRange.getRange().getMin();
        this.max = elementRange.getRange().getMax();
    }

    // Selection weight for each atomic number; lighter elements are favoured
    private int[] getCapacities() {
        Element[] elements = Element.values();

        // The slot index equals the atomic number, so the table runs from 0 to elements.length and
        // a drawn index can go straight to findElementByNumber.
        int[] capacities = new int[elements.length + 1];

        // Atomic number 0 has no element
        capacities[0] = 0;

        for (int i = 1; i <= 48; ++i)
            capacities[i] = 16;

        for (int i = 49; i <= 86; ++i)
            capacities[i] = 4;

        for (int i = 87; i <= elements.length; ++i)
            capacities[i] = 1;

        return capacities;
    }

    public Element pickElement() {
        // A fresh table on every call keeps this call's zeroing out of later picks; for range
        // 40–60, slots 40–48 keep weight 16 and slots 49–60 keep weight 4.
        int[] weights = getCapacities();

        // Only atomic numbers inside the configured range can be drawn
        for (int i = 0; i < min; ++i)
            weights[i] = 0;

        for (int i = max + 1; i < weights.length; ++i)
            weights[i] = 0;

        int i = RandomUtils.weightedIndex(weights);

        return new ElementLookup()
                .findElementByNumber(i);
    }
}
