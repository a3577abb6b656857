package com.miderix.exercisegen.inputs;

import com.google.common.base.Preconditions;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.model.Localizable;

public class ChoiceElement extends ExerciseInputElement<Localizable> {
  
  private final Localizable[] choices;

  /**
   * Creates a ChoiceElement representing an inpput that may select from
   * a pre-determined set of options.
   * 
   * @param key the name of the input field
   * @param choices list of possible mappings
   */
  public ChoiceElement(String key, Localizable[] choices) {
    super(key);
    Preconditions.checkNotNull(choices);
    // The array is stored and returned by reference, so later changes by the caller show through
    // getChoices.
    this.choices = choices;
  }

  @Override
  public InputComponent accept(InputComponentFactory factory){
    Preconditions.checkNotNull(factory);
    return factory.createChoiceInput(this);
  }

  public Localizable[] getChoices() {
    return choices;
  }
}
