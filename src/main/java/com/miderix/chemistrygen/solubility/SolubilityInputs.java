/*
 * Maps between a problem and the input fields shown to the user. setProblem fills the variant
 * choice and all three value fields. getElements shows the variant choice plus the two fields that
 * are given for that variant. getProblem rebuilds a problem from those two given fields and
 * computes the missing mass. getProblem and getElements read the variant stored in the choice, so
 * setProblem or a user's choice must set it first.
 */
package com.miderix.chemistrygen.solubility;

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

/**
 * Maps a SolubilityProblem to the inputs that ask for the computed values and back.
 */
public class SolubilityInputs implements Exercise
{
    private final ChoiceElement variantInput = new ChoiceElement("input_solubility_variant", SolubilityVariant.values());

    private final ExpressionInput substanceMassInput = new ExpressionInput("input_solubility_mass_of_substance");
    private final ExpressionInput waterMassInput = new ExpressionInput("input_solubility_mass_of_water");
    private final ExpressionInput solubilityInput = new ExpressionInput("input_solubility_solubility");

    @Override
    public Translatable getProblem()
    {
        final SolubilityVariant variant = (SolubilityVariant)variantInput.getValue();
        final DecimalNumber soluteMass;
        final DecimalNumber solventMass;
        switch (variant)
        {
            case CALCULATE_SOLUBILITY:
                soluteMass = substanceMassInput.getValue();
                solventMass = waterMassInput.getValue();
                break;
            case CALCULATE_MASS_OF_SUBSTANCE:
                solventMass = waterMassInput.getValue();
                // The solute mass is the solubility times the water mass over 100; the shift by -2
                // is the inverse of the shift by 2 that solve uses to scale to 100 g. For example,
                // 15 × 40 / 100 = 6.
                soluteMass = solubilityInput.getValue().multiply(solventMass).shift(-2);
                break;
            case CALCULATE_MASS_OF_WATER:
            // The default shares the mass-of-water branch, so any variant not listed above is
            // treated as that case.
            default:
                soluteMass = substanceMassInput.getValue();
                final DecimalNumber solubility = solubilityInput.getValue();
                // The water mass is the solute mass times 100, divided by the solubility with a
                // scale argument of 4, above the 2 that solve uses. For example, 6 × 100 / 15 =
                // 40.
                solventMass = soluteMass.shift(2).divide(solubility, 4);
        }

        // Only the two masses are kept; the solubility is recomputed from them by solve, not taken
        // from the field.
        final Fraction quantities = new Fraction(soluteMass, solventMass);

        return new SolubilityProblem(quantities, variant);
    }

    @Override
    public List<ExerciseInputElement<?>> getElements()
    {
        final List<ExerciseInputElement<?>> elements = new ArrayList<>();

        elements.add(variantInput);

        // There is no default here, so a variant not listed yields only the choice element.
        switch ((SolubilityVariant)variantInput.getValue())
        {
            case CALCULATE_SOLUBILITY:
                elements.add(substanceMassInput);
                elements.add(waterMassInput);
                break;
            case CALCULATE_MASS_OF_SUBSTANCE:
                elements.add(waterMassInput);
                elements.add(solubilityInput);
                break;
            case CALCULATE_MASS_OF_WATER:
                elements.add(substanceMassInput);
                elements.add(solubilityInput);
                break;
        }

        return elements;
    }

    @Override
    public void setProblem(final Translatable exerciseName)
    {
        Preconditions.checkNotNull(exerciseName);
        final SolubilityProblem problem = (SolubilityProblem) exerciseName;
        variantInput.setValue(problem.getVariant());
        substanceMassInput.setValue(problem.getQuantities().getNumerator());
        waterMassInput.setValue(problem.getQuantities().getDenominator());
        // The solubility field gets the value from solve, so it carries the two-place rounding
        // applied there.
        solubilityInput.setValue(problem.solve());
    }
}
