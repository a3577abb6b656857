/*
 * Holds the non-null element for one electron configuration exercise; the generator, formatter and
 * spec all reach it through getElement.
 */
package com.miderix.chemistrygen.electronconfiguration;

import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.exercisegen.model.Translatable;

public class ElectronConfigurationQuestion implements Translatable {
    private final Element element;

    public ElectronConfigurationQuestion(Element element) {
        checkNotNull(element);

        this.element = element;
    }

    /**
     * Both text accessors return null; the formatter builds every rendering from getElement
     * instead.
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
