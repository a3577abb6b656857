/*
 * Input element whose value is one Element, created from an id alone.
 */
package com.miderix.chemistrygen.core.input;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.android.exerciseInputComponents.ComponentFactory;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

public class ElementInput
        extends ExerciseInputElement<Element> {

    public ElementInput(String id) {
        super(id);
    }

    @Override
    public InputComponent accept(InputComponentFactory factory) {
        Preconditions.checkNotNull(factory);

        // Hands itself to createElementInput, so ComponentFactory builds the matching component; a
        // different InputComponentFactory fails the cast with ClassCastException.
        return ((ComponentFactory) factory).createElementInput(this);
    }
}
