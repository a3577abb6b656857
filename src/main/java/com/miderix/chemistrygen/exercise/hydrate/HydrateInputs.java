/*
 * Backs the editable form for the hydrate exercise, with one input for each field that either
 * variant needs. The variant choice decides which inputs getElements shows and which ones
 * getProblem reads to build a question. setProblem works the other way and fills every input from
 * a question whatever its variant, so switching variant in the form still finds the other fields
 * populated.
 */
package com.miderix.chemistrygen.exercise.hydrate;

import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.core.input.CompoundInput;
import com.miderix.chemistrygen.core.input.HydrateExerciseElement;
import com.miderix.chemistrygen.compound.Hydrate;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.inputs.ChoiceElement;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.inputs.ExpressionInput;
import com.miderix.exercisegen.decimal.DecimalNumber;

import java.util.ArrayList;
import java.util.List;

public class HydrateInputs implements Exercise {
    private final ChoiceElement variantInput =
            new ChoiceElement("input_percentage_of_water_in_hydrates_variant", HydrateVariant.values());
    private final HydrateExerciseElement hydrateInput =
            new HydrateExerciseElement("input_percentage_of_water_in_hydrates_hydrate");
    private final CompoundInput saltInput = new CompoundInput("input_percentage_of_water_in_hydrates_salt");
    private final ExpressionInput percentInput =
            new ExpressionInput("input_percentage_of_water_in_hydrates_water_percentage");

    @Override
    public Translatable getProblem() {
        // Only the inputs of the selected variant are read; values left in the other inputs are
        // ignored.
        HydrateVariant variant = (HydrateVariant) variantInput.getValue();

        switch (variant) {
            case CALCULATE_PERCENTAGE_OF_WATER:
                Hydrate hydrate = hydrateInput.getValue();

                return new CalculateWaterPercentageQuestion(hydrate);
            default:
                Compound compound = saltInput.getValue();
                DecimalNumber percentage = percentInput.getValue();

                return new FindHydrateFormulaQuestion(compound, percentage);
        }
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        List<ExerciseInputElement<?>> elements = new ArrayList<>();
        ExerciseInputElement<?> input;

        elements.add(variantInput);

        // The variant choice always comes first. The percentage variant adds the hydrate input;
        // the formula variant adds the salt input and then the percentage input.
        HydrateVariant variant = (HydrateVariant) variantInput.getValue();

        switch (variant) {
            case CALCULATE_PERCENTAGE_OF_WATER:
                input = hydrateInput;

                break;
            case FIND_HYDRATE_FORMULA:
                elements.add(saltInput);

                input = percentInput;

                break;
            default:
                return elements;
        }

        elements.add(input);

        return elements;
    }

    @Override
    public void setProblem(Translatable problem) {
        checkNotNull(problem);

        // Each question type answers all four getters: the find question supplies a computed
        // hydrate, and the percentage question supplies a compound and percentage derived from its
        // hydrate.
        HydrateQuestion question = (HydrateQuestion) problem;

        variantInput.setValue(question.getVariant());
        hydrateInput.setValue(question.getHydrate());
        saltInput.setValue(question.getCompound());
        percentInput.setValue(question.getPercentage());
    }
}
