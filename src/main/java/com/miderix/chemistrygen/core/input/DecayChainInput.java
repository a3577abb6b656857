/*
 * Input element whose value is an ordered list of Nuclide entries.
 */
package com.miderix.chemistrygen.core.input;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.android.exerciseInputComponents.ComponentFactory;
import com.miderix.chemistrygen.decay.Nuclide;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

import java.util.List;

public class DecayChainInput
        extends ExerciseInputElement<List<Nuclide>> {

    public DecayChainInput(String id) {
        super(id);
    }

    @Override
    public InputComponent accept(InputComponentFactory factory) {
        Preconditions.checkNotNull(factory);

        // Maps to createDecayChainInput on ComponentFactory; passing another factory type throws
        // ClassCastException, and a null factory is rejected one line earlier.
        return ((ComponentFactory) factory).createDecayChainInput(this);
    }
}
