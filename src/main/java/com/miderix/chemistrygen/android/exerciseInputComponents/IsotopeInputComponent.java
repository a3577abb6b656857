/*
 * Edits a Nuclide as an element picker plus a mass number field, inflated from a layout. bindValue
 * splits the bound Nuclide into two private child inputs. When either child changes, onDataChanged
 * builds a new Nuclide from their current values, stores it in the bound element and notifies
 * listeners. The child inputs are created in initView and must exist before either method runs.
 */
package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.miderix.chemistrygen.R;
import com.miderix.chemistrygen.core.input.ElementInput;
import com.miderix.chemistrygen.core.input.IsotopeInput;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.decay.Nuclide;
import com.miderix.exercisegen.android.exerciseInputComponents.GroupInputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputDataChangedListener;
import com.miderix.exercisegen.android.exerciseInputComponents.IntegerInputComponent;
import com.miderix.exercisegen.inputs.IntegerInput;

public class IsotopeInputComponent extends GroupInputComponent<Nuclide> implements InputDataChangedListener {

    /**
     * Unlike the chemical equation component, these are constructed without default values and
     * hold whatever those constructors set until bindValue or the user fills them.
     */
    private ElementInput elementInput;
    private IntegerInput massNumberInput;

    public IsotopeInputComponent(Context context) {
        super(context);
    }

    public IsotopeInputComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.input_component_isotope, this);

        elementInput = new ElementInput("input_element");
        ElementInputComponent elementComponent = findViewById(R.id.elementInputComponentElement);
        elementComponent.setInputDataChangedListener(this);
        elementComponent.setExerciseInputElement(elementInput);

        massNumberInput = new IntegerInput("input_mass_number");
        IntegerInputComponent massNumberComponent = findViewById(R.id.integerInputComponentMassNumber);
        massNumberComponent.setInputDataChangedListener(this);
        massNumberComponent.setExerciseInputElement(massNumberInput);

        childComponents.add(elementComponent);
        childComponents.add(massNumberComponent);
    }

    @Override
    protected void bindValue() {
        // The this.-qualified names below are the child inputs, and isotopeInput is the bound
        // IsotopeInput.
        IsotopeInput isotopeInput = (IsotopeInput) element;

        // A null Nuclide in the bound input fails on this call.
        Element isotopeElement = isotopeInput.getValue().getElement();
        this.elementInput.setValue(isotopeElement);

        this.massNumberInput.setValue(isotopeInput.getValue().getMassNumber());
    }

    @Override
    public void onDataChanged() {
        // Child changes that arrive before a value is bound are dropped.
        if (element == null)
            return;

        // this.element is the bound input that receives the new Nuclide.
        Element isotopeElement = this.elementInput.getValue();
        Integer massNumber = massNumberInput.getValue();

        // Nothing here checks that the mass number suits the element; both current child values
        // are passed on as they are.
        Nuclide nuclide = new Nuclide(isotopeElement, massNumber);
        this.element.setValue(nuclide);

        notifyChanged();
    }

    @Override
    public void onReset() {
    }
}
