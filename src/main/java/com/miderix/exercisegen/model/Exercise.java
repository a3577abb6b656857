package com.miderix.exercisegen.model;

import com.miderix.exercisegen.inputs.ExerciseInputElement;

import java.util.List;

/**
 * An exercise form: the translatable problem that its input elements hold, and those elements.
 */
public interface Exercise {
    Translatable getProblem();
    void setProblem(Translatable problem);
    List<ExerciseInputElement<?>> getElements();
}
