/*
 * Provides the input form for a formula mass exercise, which has a single compound field.
 * getProblem wraps the entered compound in a FormulaMassAnswer, and setProblem writes an answer's
 * compound back into the field.
 */
package com.miderix.chemistrygen.mass_exercises.formula_mass;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.core.input.CompoundInput;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;

public class FormulaMassInput implements Exercise {
    private final CompoundInput formulaField = new CompoundInput("input_formula_mass_formula");
    @Override
    public Translatable getProblem() {
        final Compound compound = formulaField.getValue();
        // If the field yields null, FormulaMassAnswer's null check throws instead of building an
        // answer.
        return new FormulaMassAnswer(compound);
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        final List<ExerciseInputElement<?>> elements = new ArrayList<ExerciseInputElement<?>>();
        // This is the only element, so the form never shows anything but the formula field.
        elements.add(formulaField);
        return elements;
    }

    @Override
    public void setProblem(final Translatable problem) {
        Preconditions.checkNotNull(problem);
        final FormulaMassAnswer answer = (FormulaMassAnswer) problem;
        formulaField.setValue(answer.getFormula());
    }
}
