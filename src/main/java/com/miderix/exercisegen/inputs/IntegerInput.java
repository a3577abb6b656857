/*
 * Integer-valued input element, with or without a starting value, that asks a factory for an
 * integer input component when accepted.
 */
package com.miderix.exercisegen.inputs;

import com.google.common.base.Preconditions;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;

public class IntegerInput extends ExerciseInputElement<Integer> {
  public IntegerInput(String key){
    super(key);
  }

  public IntegerInput(String key, int val){
    // The int is boxed to Integer, so the superclass null check never fails here.
    super(key, val);
  }

  @Override
  public InputComponent accept(InputComponentFactory factory) {
    Preconditions.checkNotNull(factory);
    return factory.createIntegerInput(this);
  }
}
