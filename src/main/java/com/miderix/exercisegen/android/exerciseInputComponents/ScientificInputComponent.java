/*
 * Edits a number in scientific notation as two child inputs, a decimal mantissa and a signed
 * integer exponent, each backed by its own element model. When the group's element is bound,
 * bindValue copies its mantissa and exponent into the child elements. When either child reports a
 * change, onDataChanged combines both child values into a new ScientificNotation. It stores that
 * value in the group's element and notifies this component's own listener.
 */
package com.miderix.exercisegen.android.exerciseInputComponents;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;

import com.miderix.exercisegen.LayoutIds;
import com.miderix.exercisegen.ResourceIds;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.decimal.ScientificNotation;
import com.miderix.exercisegen.inputs.ExpressionInput;
import com.miderix.exercisegen.inputs.IntegerInput;
import com.miderix.exercisegen.inputs.TypedInput;

/**
 * Component for scientific notation inputs.
 */

public class ScientificInputComponent extends GroupInputComponent<ScientificNotation> implements InputDataChangedListener{

    private ExpressionInput mantissaElement;

    private IntegerInput exponentElement;

    public ScientificInputComponent(Context context) {
        super(context);
    }

    /**
     * BaseInputComponent methods.
     */

    @Override
    protected void initView(Context context) {
        // Must run first: the parent's initView creates the childComponents list that this method
        // fills.
        super.initView(context);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.viewScientificInput, this);

        // Create the elements
        mantissaElement = new ExpressionInput("input_mantissa");

        DecimalInputComponent mantissaView = findViewById(ResourceIds.mantissaInput);
        // This component listens to both children, so an edit in either one rebuilds the composite
        // value.
        mantissaView.setInputDataChangedListener(this);
        mantissaView.setExerciseInputElement(mantissaElement);

        exponentElement = new IntegerInput("input_exponent");

        IntegerInputComponent exponentView = findViewById(ResourceIds.exponentInput);
        // An exponent can be negative, so its keyboard offers the minus sign.
        exponentView.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        exponentView.setInputDataChangedListener(this);
        exponentView.setExerciseInputElement(exponentElement);

        // Registering both children lets the group's updateView refresh their views after
        // bindValue has written new values into their elements.
        childComponents.add(mantissaView);
        childComponents.add(exponentView);
    }

    @Override
    protected void bindValue() {

        // Bind grouped values into sub-elements.
        TypedInput typedElement = (TypedInput) element;

        // Casts the bound element to TypedInput, the type createScientificInput receives, and
        // writes only into the child element models; updateView refreshes the child views
        // afterwards.
        mantissaElement.setValue(typedElement.getValue().getMantissa());
        exponentElement.setValue(typedElement.getValue().getExponent());
    }

    /**
     * InputDataChangedListener methods.
     */

    @Override
    public void onDataChanged() {

        // Update our element from child components values.
        if (element != null) {

            // Parse group values from sub-element models.
            DecimalNumber mantissa = mantissaElement.getValue();
            Integer exponent = exponentElement.getValue();

            // Build a composite value.
            ScientificNotation value = new ScientificNotation(mantissa, exponent);
            // Each change replaces the element's value with a new ScientificNotation rather than
            // changing the old one.
            element.setValue(value);

            // Notifies the listener registered on this component, so an enclosing group sees one
            // change per child edit.
            notifyChanged();
        }
    }

    @Override
    public void onReset() {
    }

}
