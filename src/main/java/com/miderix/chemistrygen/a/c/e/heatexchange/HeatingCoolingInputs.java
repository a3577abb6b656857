/*
 * Maps the three heat exchange problem types onto one set of input fields. The variant choice
 * decides which fields getElements exposes and which problem class getProblem builds. setProblem
 * fills every field from a problem, including fields hidden for its variant. For the final
 * temperature variant, the solute change is kept as a positive amount plus a heating or cooling
 * choice; getProblem joins the two back into one signed value.
 */
package com.miderix.chemistrygen.a.c.e.heatexchange;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.core.input.CompoundInput;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.inputs.ChoiceElement;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.inputs.IntegerInput;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Localizable;
import com.miderix.exercisegen.model.Translatable;

import java.util.ArrayList;
import java.util.List;

/**
 * Inputs of the heating and cooling solutions exercise.
 */
public class HeatingCoolingInputs implements Exercise {
    /**
     * Its value drives both getElements and getProblem, so it must hold a HeatingCoolingVariant
     * before either is called.
     */
    private final ChoiceElement calculationType = new ChoiceElement("input_heating_and_cooling_solutions_variant",
            HeatingCoolingVariant.values());

    private final CompoundInput compound = new CompoundInput("input_heating_and_cooling_solutions_formula");

    private final IntegerInput initialTemperature = new IntegerInput("input_heating_and_cooling_solutions_initial_" +
            "temperature");

    /**
     * Read only by the two difference variants.
     */
    private final IntegerInput finalTemperature = new IntegerInput("input_heating_and_cooling_solutions_final_" +
            "temperature");

    private final IntegerInput massOfSolution = new IntegerInput("input_heating_and_cooling_solutions_initial_mass_of" +
            "_solution");

    /**
     * Holds an unsigned solute amount; the sign comes from heatingOrCooling.
     */
    private final IntegerInput substanceDifference = new IntegerInput("input_heating_and_cooling_solutions_difference" +
            "_in_mass_of_substance");

    private final ChoiceElement heatingOrCooling = new ChoiceElement("input_heating_and_cooling_solutions_heating_or_" +
            "cooling", HeatingOrCooling.values());

    @Override
    public Translatable getProblem() {
        HeatingCoolingVariant variant = (HeatingCoolingVariant) calculationType.getValue();
        Compound compound = this.compound.getValue();
        int massOfSolution = this.massOfSolution.getValue();
        int initialTemperature = this.initialTemperature.getValue();

        // Any variant not named in the switch falls through the default branch to the final
        // temperature case.
        switch (variant) {
            case CALCULATE_DIFFERENCE_OF_SUBSTANCE: {
                // The problem constructors require the final temperature to be in the solubility
                // table and to differ from the initial one, and throw IllegalArgumentException
                // otherwise.
                int finalTemperature = this.finalTemperature.getValue();
                return new SubstanceDifferenceProblem(compound, massOfSolution, initialTemperature, finalTemperature);
            }
            case CALCULATE_DIFFERENCE_OF_WATER: {
                int finalTemperature = this.finalTemperature.getValue();
                return new WaterDifferenceProblem(compound, massOfSolution, initialTemperature, finalTemperature);
            }
            case CALCULATE_FINAL_TEMPERATURE:
            default: {
                int substanceDifference = this.substanceDifference.getValue();
                // Cooling negates the amount, so 15 entered with COOLING becomes -15 and
                // FinalTemperatureProblem.isHeating returns false.
                if (heatingOrCooling.getValue().equals(HeatingOrCooling.COOLING))
                    substanceDifference = -substanceDifference;
                return new FinalTemperatureProblem(compound, massOfSolution, initialTemperature, substanceDifference);
            }
        }
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        // Fields shared by all variants come first; variant-specific fields follow.
        List<ExerciseInputElement<?>> result = new ArrayList<>();
        result.add(calculationType);
        result.add(compound);
        result.add(massOfSolution);
        result.add(initialTemperature);

        // Difference variants add only the final temperature, while the final temperature variant
        // adds the direction and the solute amount instead.
        switch ((HeatingCoolingVariant) calculationType.getValue()) {
            case CALCULATE_FINAL_TEMPERATURE:
                result.add(heatingOrCooling);
                result.add(substanceDifference);
                break;
            case CALCULATE_DIFFERENCE_OF_SUBSTANCE:
            case CALCULATE_DIFFERENCE_OF_WATER:
                result.add(finalTemperature);

        }

        return result;
    }

    @Override
    public void setProblem(Translatable name) {
        Preconditions.checkNotNull(name);

        HeatExchangeProblem problem = (HeatExchangeProblem) name;
        calculationType.setValue(problem.getCalculationType());
        compound.setValue(problem.getSolution());
        massOfSolution.setValue(problem.getTerms().getQuotient().wholeValue());
        initialTemperature.setValue(problem.getInitialTemperature());
        // For FinalTemperatureProblem this runs its nearest-solubility search over the table.
        finalTemperature.setValue(problem.getFinalTemperature());
        // For FinalTemperatureProblem the change is already an absolute value, and integerPart
        // drops any fraction, so 12.75 becomes 12.
        substanceDifference.setValue(problem.getSubstanceChange().integerPart());

        // The direction is stored separately, so getProblem can restore the sign of the final
        // temperature change.
        if (problem.isHeating())
            heatingOrCooling.setValue(HeatingOrCooling.HEATING);
        else
            heatingOrCooling.setValue(HeatingOrCooling.COOLING);
    }

    /**
     * Localized labels for the direction choice, which only the final temperature variant reads.
     */
    private enum HeatingOrCooling implements Localizable {
        HEATING {
            @Override
            public String getResourceKey() {
                return "input_heating_and_cooling_solutions_heating";
            }
        },
        COOLING {
            @Override
            public String getResourceKey() {
                return "input_heating_and_cooling_solutions_cooling";
            }
        }
    }
}
