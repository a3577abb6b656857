/*
 * Links the exceptions exercise to its single element input. setProblem copies a question's
 * element into the input, getProblem wraps the current value in a new question, and getElements
 * hands the input to the caller.
 */
package com.miderix.chemistrygen.exceptionstoaufbau;

import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.core.input.ElementInput;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

import java.util.ArrayList;
import java.util.List;

public class ExceptionsSpec implements Exercise {

    /**
     * This is the only input. getProblem wraps its value in ExceptionsQuestion, so the chosen element
     * must be anomalous.
     */
    private final ElementInput elementInput = new ElementInput("input_exceptions_to_aufbau_principle_element");

    @Override
    public Translatable getProblem() {
        Element element = elementInput.getValue();
        // The constructor rejects null with NullPointerException and a regular element with
        // IllegalArgumentException, so getProblem throws unless the input holds an anomalous
        // element.
        return new ExceptionsQuestion(element);
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        // A new list on each call, so a caller that changes it leaves this spec's inputs alone.
        List<ExerciseInputElement<?>> inputs = new ArrayList<ExerciseInputElement<?>>();

        inputs.add(elementInput);

        return inputs;
    }

    @Override
    public void setProblem(Translatable problem) {
        checkNotNull(problem);

        // Any Translatable other than ExceptionsQuestion fails on this cast.
        ExceptionsQuestion exerciseName = (ExceptionsQuestion) problem;
        elementInput.setValue(exerciseName.getElement());
    }
}
