package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;
import android.view.LayoutInflater;

import com.miderix.chemistrygen.R;
import com.miderix.chemistrygen.core.input.IsotopeAbundanceExerciseElement;
import com.miderix.chemistrygen.core.input.IsotopeInput;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.isotope.IsotopeAbundance;
import com.miderix.chemistrygen.decay.Nuclide;
import com.miderix.exercisegen.android.exerciseInputComponents.GroupInputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputDataChangedListener;
import com.miderix.exercisegen.android.exerciseInputComponents.IntegerInputComponent;
import com.miderix.exercisegen.inputs.IntegerInput;

/**
 * A specialized input component for percent abundance questions: given a percentage, we must
 * provide the isotope and the percentage (e.g., 99 % Cl-35).
 */
public class IsotopePercentageInputComponent extends GroupInputComponent<IsotopeAbundance> implements InputDataChangedListener {
    // region Constructor

    /**
     * Create an IsotopePercentageInputComponent instance.
     * @param context Application context.
     */
    public IsotopePercentageInputComponent(Context context) {
        super(context);
    }

    // endregion

    // region Data

    private IsotopeInput isotopeInput;
    private IntegerInput percentageInput;

    // endregion

    // region Initialize Method

    /**
     * Initialization method.
     * @param context Application Context.
     */
    @Override
    protected void initView(Context context) {
        super.initView(context);

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout has to be inflated into this view before the findViewById calls below, or
        // they find nothing.
        li.inflate(R.layout.input_component_isotope_percentage, this);

        // Attach input for the isotope
        isotopeInput = new IsotopeInput("input_isotope");
        // The isotope input starts at H-1, so onDataChanged always has a nuclide to read, even
        // before bindValue runs.
        isotopeInput.setValue(new Nuclide(Element.HYDROGEN, 1));

        IsotopeInputComponent isotopeInputComponent = findViewById(R.id.isotopeInputComponentIsotope);
        isotopeInputComponent.setInputDataChangedListener(this);
        isotopeInputComponent.setExerciseInputElement(isotopeInput);

        // Attach input for the percentage
        percentageInput = new IntegerInput("input_percent_abundance");

        IntegerInputComponent percentageInputComponent = findViewById(R.id.integerInputComponentPercentage);
        percentageInputComponent.setInputDataChangedListener(this);
        percentageInputComponent.setExerciseInputElement(percentageInput);

        // The children are added in this order: isotope first, then percentage.
        childComponents.add(isotopeInputComponent);
        childComponents.add(percentageInputComponent);
    }

    // endregion

    // region Data Access Methods

    /**
     * Load the data from the ExerciseInputElement's value in the input components.
     */
    @Override
    protected void bindValue() {
        // The attached element must be an IsotopeAbundanceExerciseElement; any other type throws
        // ClassCastException here.
        IsotopeAbundanceExerciseElement elem = (IsotopeAbundanceExerciseElement) element;

        isotopeInput.setValue(elem.getValue().getIsotope());
        // The abundance goes into an integer input, so percentages are whole numbers, such as 99
        // for "99 % Cl-35".
        percentageInput.setValue(elem.getValue().getAbundance());
    }

    /**
     * On data changed event: load the data from the component and save
     * it as the attached ExerciseInputElement's value.
     */
    @Override
    public void onDataChanged() {
        // With no element attached, child edits are not stored and no change event is sent.
        if (element != null) {
            Nuclide isotope = isotopeInput.getValue();
            Integer percentage = percentageInput.getValue();
            // The value is rebuilt from both children on each change. For example, Cl-35 with 75
            // gives IsotopeAbundance(Cl-35, 75).
            IsotopeAbundance isotopeAbundance = new IsotopeAbundance(isotope, percentage);

            // Save the value of the IsotopeAbundance input
            element.setValue(isotopeAbundance);
            // Listeners are notified only after the new value is stored.
            notifyChanged();
        }
    }

    // endregion

    // region Miscellaneous Methods

    /**
     * Reset the component.
     */
    @Override
    public void onReset() {

    }

    // endregion
}
