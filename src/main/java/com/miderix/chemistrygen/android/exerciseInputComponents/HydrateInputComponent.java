package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;
import android.view.LayoutInflater;

import com.miderix.chemistrygen.R;
import com.miderix.chemistrygen.core.input.CompoundInput;
import com.miderix.chemistrygen.core.input.HydrateExerciseElement;
import com.miderix.chemistrygen.compound.Hydrate;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.android.exerciseInputComponents.GroupInputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputDataChangedListener;
import com.miderix.exercisegen.android.exerciseInputComponents.IntegerInputComponent;
import com.miderix.exercisegen.inputs.IntegerInput;

/**
 * A specialized input component for hydrates (FeCl3 . 6 H2O).
 */
public class HydrateInputComponent extends GroupInputComponent<Hydrate> implements InputDataChangedListener {
    // region Constructor

    /**
     * Create new HydrateInputComponent.
     * @param context Application context.
     */
    public HydrateInputComponent(Context context) {
        super(context);
    }

    // endregion

    // region Data

    private CompoundInput saltInput;
    private IntegerInput waterCountInput;

    // endregion

    // region Initialize Method

    /**
     * Initialize the input component.
     * @param context Application context.
     */
    @Override
    protected void initView(Context context) {
        super.initView(context);

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout has to be inflated into this view before the findViewById calls below, or
        // they find nothing.
        li.inflate(R.layout.input_component_hydrate, this);

        // Set up the salt input component
        saltInput = new CompoundInput("input_salt");

        FormulaInputComponent saltComponent = findViewById(R.id.formulaInputComponentSalt);
        // This component listens to both children, so an edit to either one rebuilds the whole
        // hydrate.
        saltComponent.setInputDataChangedListener(this);
        saltComponent.setExerciseInputElement(saltInput);

        // Set up the water input component
        waterCountInput = new IntegerInput("input_water_molecules");

        IntegerInputComponent waterCountInputComponent = findViewById(R.id.integerInputComponentNumberOfWaterParticles);
        waterCountInputComponent.setInputDataChangedListener(this);
        waterCountInputComponent.setExerciseInputElement(waterCountInput);

        // The children are added in the same order as the layout fields: salt first, then water
        // count.
        childComponents.add(saltComponent);
        childComponents.add(waterCountInputComponent);
    }

    // endregion

    // region Data Access Methods

    /**
     * Load the data from the ExerciseInputElement's value.
     */
    @Override
    protected void bindValue() {
        // The attached element must be a HydrateExerciseElement; any other type throws
        // ClassCastException here.
        HydrateExerciseElement elem = (HydrateExerciseElement) element;

        saltInput.setValue(elem.getValue().getCompound());
        // The hydrate's multiplier is shown as the number of water molecules.
        waterCountInput.setValue(elem.getValue().getMultiplier());
    }

    /**
     * On data changed event: save input component's data to the attached ExerciseInputElement's value and
     * propagate the changed event.
     */
    @Override
    public void onDataChanged() {
        // With no element attached, child edits are not stored and no change event is sent.
        if (element != null) {
            Compound salt = saltInput.getValue();
            Integer numberOfWaterParticles = waterCountInput.getValue();
            // A new Hydrate is built from both child values on every change. For example, FeCl3
            // with 6 gives FeCl3 · 6 H2O.
            Hydrate hydrate = new Hydrate(salt, numberOfWaterParticles);

            // Save the new compound value
            element.setValue(hydrate);
            // Listeners are notified only after the new value is stored, so they read the updated
            // hydrate.
            notifyChanged();
        }
    }

    // endregion

    // region Miscellaneous Methods

    /**
     * Reset the components.
     */
    @Override
    public void onReset() {

    }

    // endregion
}
