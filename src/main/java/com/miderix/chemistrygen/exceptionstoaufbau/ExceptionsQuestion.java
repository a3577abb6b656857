package com.miderix.chemistrygen.exceptionstoaufbau;

import static b.c.b.a.e.d;
import static b.c.b.a.e.h;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.exercisegen.model.Translatable;

/**
 * Label for an element whose real configuration departs from plain Aufbau filling.
 */
public class ExceptionsQuestion implements Translatable {
    private final Element element;

    public ExceptionsQuestion(Element element) {
        h(element);
        // The condition given to d is hasAnomalousConfiguration, so a regular element is not meant
        // to be passed here.
        d(element.hasAnomalousConfiguration());

        this.element = element;
    }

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
