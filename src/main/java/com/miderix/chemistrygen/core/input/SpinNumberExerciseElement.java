/*
 * Input element for a single Spin value, the type nested in QuantumState.
 */
package com.miderix.chemistrygen.core.input;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.android.exerciseInputComponents.ComponentFactory;
import com.miderix.chemistrygen.electron.QuantumState.Spin;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

public class SpinNumberExerciseElement
        extends ExerciseInputElement<Spin> {

    public SpinNumberExerciseElement(String id) {
        super(id);
    }

    @Override
    public InputComponent accept(InputComponentFactory factory) {
        Preconditions.checkNotNull(factory);

        // createSpinNumberInput builds the component; the cast fails with ClassCastException if
        // the factory is not a ComponentFactory, and a null factory fails earlier.
        return ((ComponentFactory) factory).createSpinNumberInput(this);
    }
}
