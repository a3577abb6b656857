package com.miderix.exercisegen.android.exerciseInputComponents;

import com.miderix.exercisegen.inputs.ChoiceElement;
import com.miderix.exercisegen.inputs.ExpressionInput;
import com.miderix.exercisegen.inputs.IntegerInput;
import com.miderix.exercisegen.inputs.TypedInput;

/**
 * Abstract factory for input elements.
 */
public interface InputComponentFactory {

    /**
     * Creators for primitive components.
     */

    InputComponent createIntegerInput(IntegerInput input);

    /**
     * The Android factory maps this to a spinner of choices.
     */
    InputComponent createChoiceInput(ChoiceElement input);

    /**
     * Creators for composite components.
     */

    InputComponent createScientificInput(TypedInput input);

    /**
     * Creators for custom components.
     */

    InputComponent createDecimalInput(ExpressionInput input);

}
