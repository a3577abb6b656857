/*
 * Selection that draws values from a fixed ElementList; two selections are equal when their lists
 * hold equal elements in the same order.
 */
package com.miderix.exercisegen.model;

import com.google.common.base.Preconditions;
public class ElementSelection<T> implements Selection {
    private final ElementList<T> elements;

    public ElementSelection(ElementList<T> elements) {
        Preconditions.checkNotNull(elements);
        this.elements = elements;
    }

    public ElementList<T> getElement() {
        return elements;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (!(other instanceof ElementSelection))
            return false;

        if (other == this)
            return true;
        return ((ElementSelection) other).elements.equals(elements);
    }

    @Override
    public int hashCode() {
        // Derived only from the list, so it stays consistent with equals.
        return elements.hashCode() + 31;
    }
}
