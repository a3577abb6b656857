/*
 * Backs the form for the percent-composition exercise with a single formula input. setProblem
 * copies a problem's compound into that input, and getProblem builds a fresh problem from whatever
 * the input holds, so the two round-trip through the input's value.
 */
package com.miderix.chemistrygen.percentcomposition;

import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.core.input.CompoundInput;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

import java.util.ArrayList;
import java.util.List;

public class CompoundPercentInputs implements Exercise {
    private final CompoundInput formulaInput =
            new CompoundInput("input_percent_composition_of_compounds_formula");

    @Override
    public Translatable getProblem() {
        // Read at call time, so any edits made in the form since setProblem are picked up.
        Compound compound = formulaInput.getValue();

        return new CompoundPercentProblem(compound);
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        List<ExerciseInputElement<?>> elements = new ArrayList<>();

        elements.add(formulaInput);

        return elements;
    }

    @Override
    public void setProblem(Translatable problem) {
        checkNotNull(problem);

        CompoundPercentProblem question = (CompoundPercentProblem) problem;

        formulaInput.setValue(question.getCompound());
    }
}
