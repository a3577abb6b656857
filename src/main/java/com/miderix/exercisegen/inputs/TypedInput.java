/*
 * Input element holding a ScientificNotation value that starts with no value. When accepted, it
 * passes itself to the factory to get a scientific-notation input component.
 */
package com.miderix.exercisegen.inputs;

import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.decimal.ScientificNotation;

public class TypedInput extends ExerciseInputElement<ScientificNotation> {
  public TypedInput(String key) {
    super(key);
  }

    public InputComponent accept(InputComponentFactory factory) {
    return factory.createScientificInput(this);
  }
}
