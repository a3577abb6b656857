package com.miderix.exercisegen.android.exerciseInputComponents;

import com.miderix.exercisegen.inputs.ExerciseInputElement;

/**
 * An interface for input components.
 */
public interface InputComponent {

    /**
     * Set the exercise element represented by this input component.
     */
    void setExerciseInputElement(ExerciseInputElement<?> elem);

    /**
     * Set the listener for notifications about changes in the data.
     */
    void setInputDataChangedListener(InputDataChangedListener listener);

}
