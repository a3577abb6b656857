/*
 * Holds three inputs (synthesis element, valence and halogen) and converts between them and a
 * HalidesExercise. getProblem and setProblem must stay mirror images, because the exercise stores
 * the synthesis element first with the valence and the halogen second with valence 1.
 */
package com.miderix.chemistrygen.halides;

import com.miderix.chemistrygen.core.input.ElementInput;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.inputs.IntegerInput;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class HalidesTask implements Exercise {
    private final ElementInput synthesisElementInput = new ElementInput("input_halides_synthesis_element");
    private final IntegerInput valenceInput = new IntegerInput("input_halides_synthesis_valence");
    /**
     * getElements lists this input after the synthesis element and valence inputs.
     */
    private final ElementInput halogenInput = new ElementInput("input_halides_synthesis_halogen");

    @Override
    public Translatable getProblem() {
        // The arguments follow the HalidesExercise constructor order, halogen first, even though
        // the exercise then stores the synthesis element as its first element.
        return new HalidesExercise(halogenInput.getValue(), synthesisElementInput.getValue(), valenceInput.getValue());
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        List<ExerciseInputElement<?>> list = new ArrayList<>();
        list.add(synthesisElementInput);
        list.add(valenceInput);
        list.add(halogenInput);
        return list;
    }

    @Override
    public void setProblem(Translatable exercise) {
        Preconditions.checkNotNull(exercise);
        HalidesExercise halidesExercise = (HalidesExercise) exercise;
        // Reverses getProblem: the first element and its valence go back to the synthesis element and
        // valence inputs, and the second element goes to the halogen input.
        synthesisElementInput.setValue(halidesExercise.getFirstElement());
        valenceInput.setValue(halidesExercise.getFirstValence());
        halogenInput.setValue(halidesExercise.getSecondElement());
    }
}
