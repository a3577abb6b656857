/*
 * Holds the element for one exceptions-to-Aufbau exercise, accepting only a non-null element with
 * an anomalous configuration.
 */
package com.miderix.chemistrygen.exceptionstoaufbau;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.exercisegen.model.Translatable;

public class ExceptionsQuestion implements Translatable {
    private final Element element;

    public ExceptionsQuestion(Element element) {
        checkNotNull(element);
        // Guava's checkArgument throws IllegalArgumentException for a regular element, so every
        // ExceptionsQuestion carries an anomalous one.
        checkArgument(element.hasAnomalousConfiguration());

        this.element = element;
    }

    /**
     * Both text accessors return null; ExceptionsFormatter builds every rendering from getElement.
     */
    @Override
    public String getTextId() {
        return null;
    }

    @Override
    public String getText() {
        return null;
    }

    public Element getElement() {
        return element;
    }
}
