/*
 * Connects a gas-density question to the single compound field of the input form, reading the
 * field into a new question and writing a question back into it.
 */
package com.miderix.chemistrygen.gasdensity;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.core.input.CompoundInput;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the question to one compound input. getProblem and setProblem convert between that input's value
 * and a GasDensityQuestion.
 */
public class GasDensityInputs implements Exercise
{
    private final CompoundInput compoundInput = new CompoundInput("input_gas_density_formula");

    @Override
    public Translatable getProblem()
    {
        final Compound compound = compoundInput.getValue();
        // If the field's value is null, the question's null check throws NullPointerException.
        return new GasDensityQuestion(compound);
    }

    @Override
    public List<ExerciseInputElement<?>> getElements()
    {
        final List<ExerciseInputElement<?>> elements = new ArrayList<>();
        elements.add(compoundInput);
        return elements;
    }

    @Override
    public void setProblem(final Translatable problem)
    {
        Preconditions.checkNotNull(problem);
        // Any other Translatable fails this cast with ClassCastException, and a null one is
        // already rejected above.
        final GasDensityQuestion question = (GasDensityQuestion) problem;
        compoundInput.setValue(question.getCompound());
    }
}
