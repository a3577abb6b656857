package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;

import com.miderix.chemistrygen.core.input.IsotopeAbundanceExerciseElement;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.isotope.IsotopeAbundance;
import com.miderix.chemistrygen.decay.Nuclide;
import com.miderix.exercisegen.android.exerciseInputComponents.ListInputComponent;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

/**
 * A list input component for percent abundance given all isotopes, i.e., the user will identify every
 * isotope, as well as the corresponding percentages.
 */
public class IsotopeAbundanceInputComponent extends ListInputComponent<IsotopeAbundance> {
    // region Constructor

    /**
     * Creates new IsotopeAbundanceInputComponent
     * @param context Application context.
     */
    public IsotopeAbundanceInputComponent(Context context) {
        super(context);
    }

    // endregion

    // region Miscellaneous Methods

    /**
     * Create the ExerciseInputElement used for a list item.
     * @return A new IsotopeAbundance input element.
     */
    @Override
    protected ExerciseInputElement<IsotopeAbundance> createElementInput() {
        // Each new list row gets its own element, so rows never share a value.
        ExerciseInputElement<IsotopeAbundance> input = new IsotopeAbundanceExerciseElement("input_isotope_abundance");
        // Each new row starts as H-1 at 99 percent, so it has a complete value before the user
        // edits it.
        input.setValue(new IsotopeAbundance(new Nuclide(Element.HYDROGEN, 1), 99));
        return input;
    }

    // endregion
}
