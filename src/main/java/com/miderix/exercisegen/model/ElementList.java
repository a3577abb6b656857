/*
 * A non-empty list of candidates from which pick draws one at random. The constructors reject null
 * and empty input, so pick always has an element to choose. Equality and hashing follow the
 * wrapped list.
 */
package com.miderix.exercisegen.model;

import com.google.common.base.Preconditions;
import app.util.RandomUtils;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ElementList<T> {
    private final List<T> elements;

    public ElementList(T element) {
        Preconditions.checkNotNull(element);
        elements = Collections.singletonList(element);
    }

    public ElementList(List<T> elements) {
        Preconditions.checkNotNull(elements);
        Preconditions.checkArgument(!elements.isEmpty());

        // The caller's list is kept, not copied, so later changes to it show through here.
        this.elements = elements;
    }

    public ElementList(T[] elements) {
        Preconditions.checkNotNull(elements);
        Preconditions.checkArgument(elements.length > 0);

        // Arrays.asList is backed by the array, so writes to the array show through here, and the
        // list cannot grow or shrink.
        this.elements = Arrays.asList(elements);
    }

    public List<T> getElements() {
        return elements;
    }

    public T pick() {
        return RandomUtils.randomElement(elements);
    }

    public boolean contains(Object element)
    {
        Preconditions.checkNotNull(element);
        return elements.contains(element);
    }


    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (!(other instanceof ElementList))
            return false;

        if (other == this)
            return true;
        return ((ElementList<?>) other).getElements().equals(elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode() + 31;
    }
}
