/*
 * Input element for a single DecayType value, built from its id only.
 */
package com.miderix.chemistrygen.core.input;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.android.exerciseInputComponents.ComponentFactory;
import com.miderix.chemistrygen.decay.DecayType;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

public class DecayTypeInput
        extends ExerciseInputElement<DecayType> {

    public DecayTypeInput(String id) {
        super(id);
    }

    @Override
    public InputComponent accept(InputComponentFactory factory) {
        Preconditions.checkNotNull(factory);

        // createDecayTypeInput builds the component; any other factory type throws
        // ClassCastException at the cast.
        return ((ComponentFactory) factory).createDecayTypeInput(this);
    }
}
