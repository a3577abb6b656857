package com.miderix.exercisegen.inputs;

import com.google.common.base.Preconditions;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;

/**
 * Base of all exercise inputs: a fixed key plus a mutable value of type T, which stays null until
 * set or given at construction.
 */
public abstract class ExerciseInputElement<T> {

  private final String key;

  /**
   * Creates an input element with the given key and no value yet.
   * 
   * @param key the name of the input field
   */
  public ExerciseInputElement(final String key) {
    Preconditions.checkNotNull(key);
    this.key = key;
    this.value = null;
  }

  /**
   * Create a input element that is initialized with a starting value.
   * 
   * @param key the name of the field
   * @param setVal starting value of the field
   */
  public ExerciseInputElement(final String key, final T setVal) {
    Preconditions.checkNotNull(key);
    this.key = key;
    Preconditions.checkNotNull(setVal);
    value = setVal;
  }

  public abstract InputComponent accept(InputComponentFactory factory);

  public String getKey() {
    return key;
  }

  public T getValue() {
    return value;
  }

  public void setValue(final T newVal) {
    Preconditions.checkNotNull(newVal);
    value = newVal;
  }

  /**
   * Declared last but assigned in both constructors; null means no value has been entered yet.
   */
  private T value;
}
