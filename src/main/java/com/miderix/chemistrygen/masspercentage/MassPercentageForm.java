/*
 * Holds the editable inputs of a mass percentage problem and converts between them and a
 * MassPercentageSetup. setProblem fills all four inputs from a setup. getElements shows the
 * variant choice plus the two inputs that the chosen variant treats as given. getProblem rebuilds
 * the solute and water masses from those two givens and derives the missing one, so the inputs
 * hidden for a variant are ignored.
 */
package com.miderix.chemistrygen.masspercentage;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Fraction;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.inputs.ChoiceElement;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.inputs.ExpressionInput;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;

import java.util.ArrayList;
import java.util.List;

public class MassPercentageForm implements Exercise {
    private final ChoiceElement variantInput = new ChoiceElement("input_mass_percentage_variant", MassPercentageVariant.values());
    private final ExpressionInput substanceMassInput = new ExpressionInput("input_mass_percentage_mass_of_substance");
    private final ExpressionInput waterMassInput = new ExpressionInput("input_mass_percentage_mass_of_water");
    private final ExpressionInput percentageInput = new ExpressionInput("input_mass_percentage_mass_percentage");

    @Override
    public Translatable getProblem() {
        // The variant comes from the choice input, which setProblem sets. If no choice has been
        // made, the switch below has no value to work with.
        MassPercentageVariant variant = (MassPercentageVariant) variantInput.getValue();

        DecimalNumber soluteMass, waterMass;
        switch (variant) {
            case CALCULATE_MASS_PERCENTAGE:
                soluteMass = substanceMassInput.getValue();
                waterMass = waterMassInput.getValue();
                break;
            case CALCULATE_MASS_OF_SUBSTANCE: {
                waterMass = waterMassInput.getValue();
                DecimalNumber percent = percentageInput.getValue();
                // From p = s / (s + w) · 100 it follows that s · (100 − p) = w · p. For example,
                // water 260 at 35 % gives 260 · 35 / 65 = 140.
                soluteMass = waterMass.multiply(percent).divide(DecimalNumber.fromInt(100).subtract(percent), 4);
                break;
            }
            case CALCULATE_MASS_OF_WATER:
            // Any variant not matched above is treated as "find the water", so a solute mass and a
            // percentage are always read in that case.
            default:
                soluteMass = substanceMassInput.getValue();
                DecimalNumber percentage = percentageInput.getValue();
                // The total solution mass is the solute mass times 100 divided by the percentage,
                // and subtracting the solute leaves the water. For example, 140 at 35 % gives 400
                // − 140 = 260.
                waterMass = soluteMass.shift(2).divide(percentage, 4).subtract(soluteMass);
                break;
        }

        // The solute mass goes in as the numerator and the water mass as the denominator, the same
        // order that setProblem reads back.
        Fraction values = new Fraction(soluteMass, waterMass);

        return new MassPercentageSetup(variant, values);
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        List<ExerciseInputElement<?>> result = new ArrayList<>();
        result.add(variantInput);

        switch ((MassPercentageVariant) variantInput.getValue()) {
            case CALCULATE_MASS_PERCENTAGE:
                result.add(substanceMassInput);
                result.add(waterMassInput);
                break;
            case CALCULATE_MASS_OF_SUBSTANCE:
                result.add(waterMassInput);
                result.add(percentageInput);
                break;
            case CALCULATE_MASS_OF_WATER:
                result.add(substanceMassInput);
                result.add(percentageInput);
                break;
        }

        return result;
    }

    @Override
    public void setProblem(Translatable problem) {
        Preconditions.checkNotNull(problem);

        MassPercentageSetup setup = (MassPercentageSetup) problem;

        variantInput.setValue(setup.getVariant());
        substanceMassInput.setValue(setup.getValues().getNumerator());
        waterMassInput.setValue(setup.getValues().getDenominator());
        // The percentage input is filled from the Fraction as well, so switching the variant
        // afterwards still shows values that agree with each other.
        percentageInput.setValue(setup.getValues().getPercent());
    }
}
