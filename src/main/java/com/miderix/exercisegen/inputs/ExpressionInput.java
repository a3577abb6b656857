/*
 * Input element whose value is a DecimalNumber and which starts with no value. When accepted, it
 * passes itself to the factory to get a decimal input component.
 */
package com.miderix.exercisegen.inputs;

import com.google.common.base.Preconditions;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.decimal.DecimalNumber;

public class ExpressionInput extends ExerciseInputElement<DecimalNumber>{
  public ExpressionInput(String key){
    super(key);
  }

  @Override
  public InputComponent accept(InputComponentFactory factory){
    Preconditions.checkNotNull(factory);
    return factory.createDecimalInput(this);
  }
}
