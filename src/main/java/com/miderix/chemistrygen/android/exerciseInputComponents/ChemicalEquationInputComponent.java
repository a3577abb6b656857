/*
 * Edits one reaction term, a coefficient paired with a formula, through two child components
 * inflated from a layout. bindValue copies the bound Term into two private child inputs. When
 * either child reports a change, onDataChanged rebuilds a Term from both children, writes it to
 * the bound element and then notifies listeners. The child inputs are created in initView, so
 * initView has to run before either of those methods.
 */
package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;
import android.view.LayoutInflater;

import com.miderix.chemistrygen.R;
import com.miderix.chemistrygen.core.input.ChemicalEquationInput;
import com.miderix.chemistrygen.core.input.CompoundInput;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.formula.Substance;
import com.miderix.chemistrygen.reaction.Term;
import com.miderix.exercisegen.android.exerciseInputComponents.GroupInputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputDataChangedListener;
import com.miderix.exercisegen.android.exerciseInputComponents.IntegerInputComponent;
import com.miderix.exercisegen.inputs.IntegerInput;

/**
 * Chemical equation component.
 */
public class ChemicalEquationInputComponent extends GroupInputComponent<Term> implements InputDataChangedListener {

    /**
     * These child models are private to this component and are the only source onDataChanged
     * reads.
     */
    private IntegerInput stoichiometricCoefficientInput;
    private CompoundInput formulaInput;

    public ChemicalEquationInputComponent(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.input_component_chemical_equation_component, this);

        // The defaults of coefficient 1 and water give the children a complete term before any
        // value is bound.
        stoichiometricCoefficientInput = new IntegerInput("input_stoichiometric_coefficient", 1);
        IntegerInputComponent stoichiometricCoefficientInputComponent = findViewById(R.id.integerInputComponentStoichiometricCoefficient);
        stoichiometricCoefficientInputComponent.setInputDataChangedListener(this);
        stoichiometricCoefficientInputComponent.setExerciseInputElement(stoichiometricCoefficientInput);

        formulaInput = new CompoundInput("input_formula", Compound.fromFormula("H2O"));
        FormulaInputComponent formulaInputComponent = findViewById(R.id.formulaInputComponentFormula);
        formulaInputComponent.setInputDataChangedListener(this);
        formulaInputComponent.setExerciseInputElement(formulaInput);

        childComponents.add(stoichiometricCoefficientInputComponent);
        childComponents.add(formulaInputComponent);
    }

    @Override
    protected void bindValue() {
        // Assumes the bound element is a ChemicalEquationInput; any other type fails this cast.
        ChemicalEquationInput equationInput = (ChemicalEquationInput) this.element;

        this.stoichiometricCoefficientInput.setValue(equationInput.getValue().getCoefficient());

        Substance substance = equationInput.getValue().getSpecies();
        // The formula child holds only a Compound, so a bare element is rewrapped by parsing its
        // symbol; an element with symbol Na becomes the compound parsed from "Na".
        if (substance instanceof Element) {
            substance = Compound.fromFormula(((Element) substance).getSymbol());
        }
        this.formulaInput.setValue((Compound) substance);
    }

    @Override
    public void onDataChanged() {
        // With no bound element there is nowhere to write the term, so child changes are ignored.
        if (this.element == null) {
            return;
        }

        Integer coefficient =  stoichiometricCoefficientInput.getValue();
        Compound compound = formulaInput.getValue();
        Term term = new Term(coefficient, compound);

        this.element.setValue(term);

        this.notifyChanged();
    }

    @Override
    public void onReset() {
    }

}
