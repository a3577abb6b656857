/*
 * Input element that holds one Nuclide; DecayChainInput holds a list of them instead.
 */
package com.miderix.chemistrygen.core.input;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.android.exerciseInputComponents.ComponentFactory;
import com.miderix.chemistrygen.decay.Nuclide;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

public class IsotopeInput
        extends ExerciseInputElement<Nuclide> {

    public IsotopeInput(String id) {
        super(id);
    }

    @Override
    public InputComponent accept(InputComponentFactory factory) {
        Preconditions.checkNotNull(factory);

        // createIsotopeInput builds the component; the cast to ComponentFactory throws
        // ClassCastException for any other factory.
        return ((ComponentFactory) factory).createIsotopeInput(this);
    }
}
