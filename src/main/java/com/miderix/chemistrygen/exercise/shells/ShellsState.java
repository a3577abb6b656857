package com.miderix.chemistrygen.exercise.shells;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.exercisegen.model.Translatable;
import com.google.common.base.Preconditions;

/**
 * This class represents the exercise model for the shells and subshells
 * exercise.
 */
public class ShellsState implements Translatable {

    /**
     * This is never null. getText and getTextId both return null, so renderers read the element
     * from here.
     */
    private final Element element;

    /**
     * Creates the shells and subshells exercise model.
     *
     * @param elem Element for the electron configuration.
     */
    public ShellsState(Element elem) {
        Preconditions.checkNotNull(elem);
        this.element = elem;
    }

    @Override
    public String getTextId() {
        return null;
    }

    @Override
    public String getText() {
        return null;
    }

    /**
     * Gets the element for this exercise model.
     *
     * @return element for the electron configuration.
     */
    public Element getElement() {
        return element;
    }

}
