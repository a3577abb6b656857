package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;

import com.miderix.chemistrygen.core.input.IsotopeInput;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.decay.Nuclide;
import com.miderix.exercisegen.android.exerciseInputComponents.ListInputComponent;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

/**
 * A simple list input component for entering a list of isotopes.
 */
public class IsotopeSelectionInputComponent extends ListInputComponent<Nuclide> {
    // region Constructor

    /**
     * Creates a new IsotopeSelectionInputComponent.
     * @param context Application context.
     */
    public IsotopeSelectionInputComponent(Context context) {
        super(context);
    }

    // endregion

    // region Miscellaneous Methods

    /**
     * Return a newly instantiated Isotope input.
     * @return New IsotopeInput instance.
     */
    @Override
    protected ExerciseInputElement<Nuclide> createElementInput() {
        // Each new row gets its own IsotopeInput, so rows never share a value.
        ExerciseInputElement<Nuclide> input = new IsotopeInput("input_isotope");
        // New rows start as H-1, so each one holds a nuclide before the user picks another.
        input.setValue(new Nuclide(Element.HYDROGEN, 1));
        return input;
    }

    // endregion
}
