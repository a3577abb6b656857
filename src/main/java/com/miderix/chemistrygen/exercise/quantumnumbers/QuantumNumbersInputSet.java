/*
 * Adapts a quantum numbers problem to two input widgets, one for the electron configuration and
 * one for the quantum-number set. setProblem copies a state into the widgets, and getProblem
 * rebuilds a state from their current values.
 */
package com.miderix.chemistrygen.exercise.quantumnumbers;

import com.miderix.chemistrygen.electron.ElectronConfig;
import com.miderix.chemistrygen.electron.QuantumState;
import com.miderix.chemistrygen.core.input.ElectronConfigurationInput;
import com.miderix.chemistrygen.core.input.QuantumNumbersExerciseElement;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * This class handles user input for the quantum numbers exercise.
 */
public class QuantumNumbersInputSet implements Exercise {

    private final ElectronConfigurationInput configurationInput;
    private final QuantumNumbersExerciseElement quantumNumbersInput;

    /**
     * Creates a new input set for handling quantum numbers exercise input.
     */
    public QuantumNumbersInputSet() {
        // Each input is created once and reused by every later setProblem and getProblem call.
        this.configurationInput = new ElectronConfigurationInput("input_quantum_numbers_electron_configuration");
        this.quantumNumbersInput = new QuantumNumbersExerciseElement("input_quantum_numbers_quantum_numbers_set");
    }

    @Override
    public Translatable getProblem() {
        // The mode has no input, so the rebuilt state is always MARK_ON_DIAGRAM. A null value, or
        // quantum numbers that are not a valid highlight for the configuration, make the
        // QuantumNumbersState constructor throw.
        ElectronConfig config = configurationInput.getValue();
        QuantumState qstate = quantumNumbersInput.getValue();
        return new QuantumNumbersState(config, qstate, QuantumNumbersMode.MARK_ON_DIAGRAM);
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        List<ExerciseInputElement<?> > elements = new ArrayList<>();
        elements.add(configurationInput);
        elements.add(quantumNumbersInput);
        return elements;
    }

    @Override
    public void setProblem(Translatable problem) {
        Preconditions.checkNotNull(problem);
        // Any problem that is not a QuantumNumbersState causes a ClassCastException.
        final QuantumNumbersState state = (QuantumNumbersState) problem;
        configurationInput.setValue(state.getConfiguration());
        quantumNumbersInput.setValue(state.getQuantumNumbers());
    }

}
