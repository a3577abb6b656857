/*
 * Pairs a substance with a nonzero signed charge in an immutable object. equals and hashCode both
 * use these two values, so ions built separately with the same substance and charge compare equal,
 * which lookups by equality rely on.
 */
package com.miderix.chemistrygen.compound;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.formula.Substance;

/**
 * An immutable ion
 */
public class Ion {
    private final Substance element;
    private final int charge;

//***************************************************************************************************

    /**
     * Create an ion of the specified substance with the specified charge
     * @param element non-null substance
     * @param charge non-zero integer
     */
    public Ion(Substance element, int charge) {
        Preconditions.checkNotNull(element);
        // A zero charge throws IllegalArgumentException and a null substance throws
        // NullPointerException, so every Ion has a substance and a positive or negative charge.
        Preconditions.checkArgument(charge != 0);
        this.element = element;
        this.charge = charge;
    }

//***************************************************************************************************

    /**
     * Return the charge
     * @return non-zero
     */
    public int getCharge() {
        return charge;
    }

//***************************************************************************************************

    /**
     * Return the element
     * @return non-null
     */
    public Substance getElement() {
        return element;
    }

//***************************************************************************************************

    @Override
    public boolean equals(Object object) {
        if (object == null)
            return false;
        if (!(object instanceof Ion))
            return false;
        if (object == this)
            return true;

        Ion other = (Ion)object;
        // Two ions match only when the substance, compared by its own equals, and the charge both
        // agree, so bromine -1 and bromine +1 differ.
        return element.equals(other.element) && charge == other.charge;
    }

//***************************************************************************************************

    @Override
    public int hashCode() {
        // Combines the same two values that equals compares, so equal ions hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + element.hashCode();
        result = prime * result + charge;
        return result;
    }

//***************************************************************************************************
}
