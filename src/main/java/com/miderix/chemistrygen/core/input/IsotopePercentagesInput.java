/*
 * Input element whose value is a list of IsotopeAbundance entries, unlike the single value held by
 * IsotopeAbundanceExerciseElement.
 */
package com.miderix.chemistrygen.core.input;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.android.exerciseInputComponents.ComponentFactory;
import com.miderix.chemistrygen.isotope.IsotopeAbundance;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

import java.util.List;

public class IsotopePercentagesInput
        extends ExerciseInputElement<List<IsotopeAbundance>> {

    public IsotopePercentagesInput(String id) {
        super(id);
    }

    @Override
    public InputComponent accept(InputComponentFactory factory) {
        Preconditions.checkNotNull(factory);

        // Calls createIsotopePercentagesInput; a null factory fails the check above, and a factory
        // other than ComponentFactory throws ClassCastException at the cast.
        return ((ComponentFactory) factory).createIsotopePercentagesInput(this);
    }
}
