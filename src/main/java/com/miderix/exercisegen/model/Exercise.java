package com.miderix.exercisegen.model;

import com.miderix.exercisegen.inputs.ExerciseInputElement;

import java.util.List;

/**
 * An exercise with a translatable name and its list of input elements.
 */
public interface Exercise {
    Translatable getName();
    void setName(Translatable name);
    List<ExerciseInputElement<?>> getElements();
}
