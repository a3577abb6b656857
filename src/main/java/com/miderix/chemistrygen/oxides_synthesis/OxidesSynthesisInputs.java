/*
 * Backs the oxide synthesis form with an element input and a valence input. getProblem turns their
 * current values into an OxidesSynthesisState, whose constructor fixes oxygen with valence 2 in
 * the second slot, and setProblem loads a state's first element and valence back into the two
 * inputs.
 */
package com.miderix.chemistrygen.oxides_synthesis;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.core.input.ElementInput;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.inputs.IntegerInput;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;

import java.util.ArrayList;
import java.util.List;

public class OxidesSynthesisInputs implements Exercise {

    private final ElementInput elementInput;
    private final IntegerInput valenceInput;

    public OxidesSynthesisInputs() {
        elementInput = new ElementInput("input_oxides_synthesis_element");
        valenceInput = new IntegerInput("input_oxides_synthesis_valence");
    }

    @Override
    public Translatable getProblem() {
        return new OxidesSynthesisState(elementInput.getValue(), valenceInput.getValue());
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        List<ExerciseInputElement<?>> result = new ArrayList<>();
        result.add(elementInput);
        result.add(valenceInput);

        return result;
    }

    @Override
    public void setProblem(Translatable problem) {
        // Guava rejects null with a NullPointerException, and any Translatable other than
        // OxidesSynthesisState fails the cast on the next line.
        Preconditions.checkNotNull(problem);
        OxidesSynthesisState state = (OxidesSynthesisState) problem;

        // This mirrors getProblem: the first element goes back to the element input and the first
        // valence to the valence input.
        elementInput.setValue(state.getFirstElement());
        valenceInput.setValue(state.getFirstValence());
    }
}
