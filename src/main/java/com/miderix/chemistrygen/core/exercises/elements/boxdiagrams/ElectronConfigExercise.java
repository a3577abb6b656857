/*
 * Keeps the answer to a box-diagram problem in one ElectronConfigurationInput. setProblem writes
 * the problem's config into that input, and getProblem wraps whatever the input holds, so the two
 * methods share state through it.
 */
package com.miderix.chemistrygen.core.exercises.elements.boxdiagrams;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.electron.ElectronConfig;
import com.miderix.chemistrygen.core.input.ElectronConfigurationInput;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

import java.util.ArrayList;
import java.util.List;

public class ElectronConfigExercise
        implements Exercise {

    /**
     * Single input whose value is the exercise's config. It is set through setProblem.
     */
    private final ElectronConfigurationInput input;


    public ElectronConfigExercise() {
        this.input = new ElectronConfigurationInput("input_box_and_arrow_diagrams_electron_configuration");
    }

    @Override
    public Translatable getProblem() {
        // The item is always rebuilt with showDiagram true, so the flag of the item given to
        // setProblem is not kept; if the input holds no config, ElectronConfigItem's null check
        // throws.
        ElectronConfig config = input.getValue();

        return new ElectronConfigItem(config, true);
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        List<ExerciseInputElement<?>> elements = new ArrayList<>();
        elements.add(input);
        return elements;
    }

    @Override
    public void setProblem(Translatable problem) {
        Preconditions.checkNotNull(problem);

        // Any other kind of Translatable throws ClassCastException here.
        ElectronConfigItem electronConfigItem = (ElectronConfigItem) problem;
        input.setValue(electronConfigItem.getConfig());
    }
}
