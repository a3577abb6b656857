package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.miderix.chemistrygen.R;
import com.miderix.chemistrygen.core.input.QuantumNumbersExerciseElement;
import com.miderix.chemistrygen.core.input.SpinNumberExerciseElement;
import com.miderix.chemistrygen.electron.QuantumState;
import com.miderix.exercisegen.android.exerciseInputComponents.GroupInputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputDataChangedListener;
import com.miderix.exercisegen.android.exerciseInputComponents.IntegerInputComponent;
import com.miderix.exercisegen.inputs.IntegerInput;

/**
 * An input component for quantum number questions, such as "What is the correct set of quantum numbers
 * (n, l, ml, ms) for the last electron of oxygen (O)?"
 */
public class QuantumNumbersInputComponent extends GroupInputComponent<QuantumState> implements InputDataChangedListener {
    // region Constructor

    /**
     * Creates new QuantumNumbersInputComponent.
     * @param context Application context.
     */
    public QuantumNumbersInputComponent(Context context) {
        super(context);
    }

    // endregion

    // region Data

    private IntegerInput principalQuantumNumberInput;
    private IntegerInput azimuthalQuantumNumberInput;
    private IntegerInput magneticQuantumNumberInput;
    private SpinNumberExerciseElement spinNumberInput;

    // endregion

    // region Initialize Method

    /**
     * Initialize the input component.
     * @param context Application context.
     */
    @Override
    protected void initView(Context context) {
        super.initView(context);

        // Load the quantum number layout
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout has to be inflated into this view before the findViewById calls below, or
        // they find nothing.
        li.inflate(R.layout.input_component_quantum_numbers_set, this);

        // Initialize the principal quantum number input
        principalQuantumNumberInput = new IntegerInput("input_principal_quantum_number");

        IntegerInputComponent principalQuantumNumberInputComponent = findViewById(R.id.integerInputComponentPrincipalQuantumNumber);
        principalQuantumNumberInputComponent.setInputDataChangedListener(this);
        // This component listens to each of the four children, so any single edit rebuilds the
        // whole QuantumState.
        principalQuantumNumberInputComponent.setExerciseInputElement(principalQuantumNumberInput);

        // Initialize the azimuthal number input
        azimuthalQuantumNumberInput = new IntegerInput("input_azimuthal_quantum_number");

        IntegerInputComponent azimuthalQuantumNumberInputComponent = findViewById(R.id.integerInputComponentAzimuthalQuantumNumber);
        azimuthalQuantumNumberInputComponent.setInputDataChangedListener(this);
        azimuthalQuantumNumberInputComponent.setExerciseInputElement(azimuthalQuantumNumberInput);

        // Initialize the magnetic number input
        magneticQuantumNumberInput = new IntegerInput("input_magnetic_quantum_number");

        IntegerInputComponent magneticQuantumNumberInputComponent = findViewById(R.id.integerInputComponentMagneticQuantumNumber);
        // The magnetic number runs from -l to l, so its keyboard offers the minus sign.
        ((TextView) magneticQuantumNumberInputComponent.findViewById(R.id.textInputEditText))
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        magneticQuantumNumberInputComponent.setInputDataChangedListener(this);
        magneticQuantumNumberInputComponent.setExerciseInputElement(magneticQuantumNumberInput);

        // Initialize the spin number input
        spinNumberInput = new SpinNumberExerciseElement("input_spin_quantum_number");

        // The spin is an enum chosen from a spinner, not a number, so it uses its own component
        // and element type.
        SpinNumberInputComponent spinNumberInputComponent = findViewById(R.id.spinNumberInputComponentSpinQuantumNumber);
        spinNumberInputComponent.setInputDataChangedListener(this);
        spinNumberInputComponent.setExerciseInputElement(spinNumberInput);

        // The children are added in the order n, l, ml, ms, which matches the layout fields.
        childComponents.add(principalQuantumNumberInputComponent);
        childComponents.add(azimuthalQuantumNumberInputComponent);
        childComponents.add(magneticQuantumNumberInputComponent);
        childComponents.add(spinNumberInputComponent);
    }

    // endregion

    // region Data Access Methods

    /**
     * Load the data from each inner component's value input.
     */
    @Override
    protected void bindValue() {
        // The attached element must be a QuantumNumbersExerciseElement; any other type throws
        // ClassCastException here.
        QuantumNumbersExerciseElement input = (QuantumNumbersExerciseElement) element;

        principalQuantumNumberInput.setValue(input.getValue().getPrincipalNumber());
        azimuthalQuantumNumberInput.setValue(input.getValue().getAzimuthalNumber());
        magneticQuantumNumberInput.setValue(input.getValue().getMagneticNumber());
        spinNumberInput.setValue(input.getValue().getSpin());
    }

    /**
     * Load the data from each inner component's view and save it to the element's value input.
     */
    @Override
    public void onDataChanged() {
        // With no element attached, child edits are not stored and no change event is sent.
        if (element != null) {
            // These values are auto-unboxed to int, so each integer input must hold a value here;
            // a null throws NullPointerException.
            int principalQuantumNumber = principalQuantumNumberInput.getValue();
            int azimuthalQuantumNumber = azimuthalQuantumNumberInput.getValue();
            int magneticQuantumNumber = magneticQuantumNumberInput.getValue();
            QuantumState.Spin spinNumber = spinNumberInput.getValue();
            // The four values are combined in the order n, l, ml, ms. For example, 2, 1, 0 and
            // POSITIVE give n=2, l=1, ml=0, ms=+½.
            QuantumState quantumNumbersSet = new QuantumState(principalQuantumNumber, azimuthalQuantumNumber, magneticQuantumNumber, spinNumber);

            // Save the value of the input element
            element.setValue(quantumNumbersSet);
            // Listeners are notified only after the new state is stored.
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
