/*
 * Input element for a QuantumState, the type that also declares the Spin held by
 * SpinNumberExerciseElement.
 */
package com.miderix.chemistrygen.core.input;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.android.exerciseInputComponents.ComponentFactory;
import com.miderix.chemistrygen.electron.QuantumState;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

public class QuantumNumbersExerciseElement
        extends ExerciseInputElement<QuantumState> {

    public QuantumNumbersExerciseElement(String id) {
        super(id);
    }

    @Override
    public InputComponent accept(InputComponentFactory factory) {
        Preconditions.checkNotNull(factory);

        // Dispatches to createQuantumNumbersInput; the ComponentFactory cast throws
        // ClassCastException for other factories.
        return ((ComponentFactory) factory).createQuantumNumbersInput(this);
    }
}
