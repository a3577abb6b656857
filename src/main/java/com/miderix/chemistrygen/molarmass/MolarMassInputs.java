/*
 * Maps a molar-mass question onto a compound field and a sample-mass field of the input form, and
 * back.
 */
package com.miderix.chemistrygen.molarmass;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.core.input.CompoundInput;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.inputs.ExpressionInput;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;

import java.util.ArrayList;
import java.util.List;

/**
 * Two inputs, compound and sample mass. getProblem reads both and builds a new question on every
 * call.
 */
public class MolarMassInputs implements Exercise
{
    private final CompoundInput compoundInput = new CompoundInput("input_molar_mass_formula");
    /**
     * The mass field holds m as a DecimalNumber, and the question's answer n is computed from it
     * rather than entered.
     */
    private final ExpressionInput massInput = new ExpressionInput("input_molar_mass_mass_of_a_sample");

    @Override
    public Translatable getProblem()
    {
        final Compound compound = compoundInput.getValue();
        final DecimalNumber sampleMass = massInput.getValue();
        // MolarMassQuestion throws if either value is null or if the mass still has leading or
        // trailing zeros, so the field values must already be in that form.
        return new MolarMassQuestion(compound, sampleMass);
    }

    @Override
    public List<ExerciseInputElement<?>> getElements()
    {
        final List<ExerciseInputElement<?>> elements = new ArrayList<>();
        elements.add(compoundInput);
        elements.add(massInput);
        return elements;
    }

    @Override
    public void setProblem(final Translatable problem)
    {
        Preconditions.checkNotNull(problem);

        // A Translatable that is not a MolarMassQuestion throws ClassCastException here.
        final MolarMassQuestion question = (MolarMassQuestion) problem;
        compoundInput.setValue(question.getCompound());
        massInput.setValue(question.getSampleMass());
    }
}
