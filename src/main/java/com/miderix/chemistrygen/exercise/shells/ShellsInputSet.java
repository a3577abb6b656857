/*
 * Adapts a shells problem to a single element input: setProblem stores the state's element in it,
 * and getProblem wraps the input's current value in a new ShellsState.
 */
package com.miderix.chemistrygen.exercise.shells;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.core.input.ElementInput;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for handling the input for the shells and subshells
 * exercise.
 */
public class ShellsInputSet implements Exercise {

    private final ElementInput elementInput;

    /**
     * Creates a new Shells and Subshells input set.
     */
    public ShellsInputSet() {
        // The single input is created once and reused by every later setProblem and getProblem
        // call.
        this.elementInput = new ElementInput("input_shells_and_subshells_element");
    }

    @Override
    public Translatable getProblem() {
        // If the input holds null, the ShellsState constructor throws NullPointerException.
        Element element = elementInput.getValue();
        return new ShellsState(element);
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        List<ExerciseInputElement<?> > elements = new ArrayList<>();
        elements.add(elementInput);
        return elements;
    }

    @Override
    public void setProblem(Translatable problem) {
        Preconditions.checkNotNull(problem);
        // Any problem that is not a ShellsState causes a ClassCastException.
        ShellsState states = (ShellsState) problem;
        elementInput.setValue(states.getElement());
    }

}
