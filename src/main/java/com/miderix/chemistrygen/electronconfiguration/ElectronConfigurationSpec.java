/*
 * Links the exercise to its single element input. setProblem writes a question's element into the
 * input, getProblem wraps the input's current value in a new question, and getElements hands the
 * input to the caller.
 */
package com.miderix.chemistrygen.electronconfiguration;

import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.core.input.ElementInput;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

import java.util.ArrayList;
import java.util.List;

public class ElectronConfigurationSpec implements Exercise {

    /**
     * This is the only input. Its value round-trips through setProblem and getProblem, so a label
     * rebuilt from the input holds the same element.
     */
    private final ElementInput elementInput = new ElementInput("input_electron_configuration_element");

    @Override
    public Translatable getProblem() {
        // The question constructor rejects null, so the input must hold an element before
        // getProblem is called.
        Element element = elementInput.getValue();
        return new ElectronConfigurationQuestion(element);
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        // A new list on each call, so a caller that changes it does not change this spec's inputs.
        List<ExerciseInputElement<?>> inputs = new ArrayList<ExerciseInputElement<?>>();

        inputs.add(elementInput);

        return inputs;
    }

    @Override
    public void setProblem(Translatable problem) {
        checkNotNull(problem);

        // Only ElectronConfigurationQuestion is accepted; any other Translatable fails on the
        // cast.
        ElectronConfigurationQuestion exerciseName = (ElectronConfigurationQuestion) problem;
        elementInput.setValue(exerciseName.getElement());
    }
}
