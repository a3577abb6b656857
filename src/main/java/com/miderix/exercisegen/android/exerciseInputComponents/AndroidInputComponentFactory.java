/*
 * Builds the Android view for each kind of exercise input. Every create method constructs the
 * matching component with the factory's context, then binds the given input element to it. Binding
 * also sets the component's title from the element's key. Scientific inputs get a composite
 * component, and decimal inputs get a text component over decimal numbers.
 */
package com.miderix.exercisegen.android.exerciseInputComponents;

import android.content.Context;

import com.google.common.base.Preconditions;

import com.miderix.exercisegen.inputs.ChoiceElement;
import com.miderix.exercisegen.inputs.ExpressionInput;
import com.miderix.exercisegen.inputs.IntegerInput;
import com.miderix.exercisegen.inputs.TypedInput;

/**
 * Factory for android input components.
 */
public class AndroidInputComponentFactory implements InputComponentFactory {

    /**
     * Protected members.
     */
    protected final Context context;

    /**
     * Constructor.
     */
    public AndroidInputComponentFactory(Context context) {
        // Guava's checkNotNull throws NullPointerException for a missing context, so every
        // component the factory creates has one.
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    /**
     * InputComponentFactory methods.
     */

    @Override
    public InputComponent createIntegerInput(IntegerInput input) {
        InputComponent component = new IntegerInputComponent(context);
        // Binding happens right after construction, so callers always receive a component already
        // tied to its input element.
        component.setExerciseInputElement(input);
        return component;
    }

    @Override
    public InputComponent createChoiceInput(ChoiceElement input) {
        InputComponent component = new ElementSpinner(context);
        component.setExerciseInputElement(input);
        return component;
    }

    @Override
    public InputComponent createScientificInput(TypedInput input) {
        InputComponent component = new ScientificInputComponent(context);
        component.setExerciseInputElement(input);
        return component;
    }

    @Override
    public InputComponent createDecimalInput(ExpressionInput input) {
        InputComponent component = new DecimalInputComponent(context);
        component.setExerciseInputElement(input);
        return component;
    }

}
