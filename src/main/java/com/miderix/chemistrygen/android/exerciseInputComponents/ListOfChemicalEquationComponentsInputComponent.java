/*
 * A list editor for reaction terms. Its only addition to the base list component is
 * createElementInput, which builds the model for a row.
 */
package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;
import android.util.AttributeSet;

import com.miderix.chemistrygen.core.input.ChemicalEquationInput;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.reaction.Term;
import com.miderix.exercisegen.android.exerciseInputComponents.ListInputComponent;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

public class ListOfChemicalEquationComponentsInputComponent extends ListInputComponent<Term> {

    public ListOfChemicalEquationComponentsInputComponent(Context context) {
        super(context);
    }

    public ListOfChemicalEquationComponentsInputComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExerciseInputElement<Term> createElementInput() {
        // Each call returns a new input holding a new Term of coefficient 1 and water, so rows
        // never share a model.
        return new ChemicalEquationInput("input_chemical_equation_component",  new Term(1, Compound.fromFormula("H2O")));
    }
}
