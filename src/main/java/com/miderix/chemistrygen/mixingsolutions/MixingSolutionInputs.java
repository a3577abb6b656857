/*
 * The variant choice decides which two of the second-mass, second-percentage and
 * resulting-percentage fields getElements shows and getProblem reads. getProblem recovers the
 * missing second quantity from m1·(p1 − pf) = m2·(pf − p2), then splits both solutions into solute
 * and water with computeSolution. setProblem writes all six fields at once, including the ones the
 * current variant hides.
 */
package com.miderix.chemistrygen.mixingsolutions;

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
 * Form for entering a problem by hand. getProblem turns the fields into a MixingSolutionProblem, and
 * setProblem fills the fields back from one.
 */
public class MixingSolutionInputs implements Exercise {

    /**
     * The choice holds MixingSolutionVariant constants, and getProblem and getElements cast its
     * value back to that type.
     */
    private final ChoiceElement variantInput =
            new ChoiceElement("input_mixing_solutions_variant", MixingSolutionVariant.values());

    private final ExpressionInput firstMassInput =
            new ExpressionInput("input_mixing_solutions_first_solution_mass");

    private final ExpressionInput firstPercentageInput =
            new ExpressionInput("input_mixing_solutions_first_solution_mass_percentage");

    private final ExpressionInput secondMassInput =
            new ExpressionInput("input_mixing_solutions_second_solution_mass");

    private final ExpressionInput secondPercentageInput =
            new ExpressionInput("input_mixing_solutions_second_solution_mass_percentage");

    private final ExpressionInput resultingPercentageInput =
            new ExpressionInput("input_mixing_solutions_resulting_mass_percentage");

    // Splits a solution mass into its solute and solvent masses by mass percentage.
    private Fraction computeSolution(DecimalNumber mass, DecimalNumber percent) {
        // shift(-2) moves the decimal point two places, so mass 200 at percentage 15 gives a
        // product of 3000, solute 30 and water 170.
        DecimalNumber soluteMass = mass.multiply(percent).shift(-2);
        DecimalNumber waterMass = mass.subtract(soluteMass);
        return new Fraction(soluteMass, waterMass);
    }

    @Override
    public Translatable getProblem() {
        MixingSolutionVariant variant = (MixingSolutionVariant) variantInput.getValue();

        DecimalNumber firstSolutionMass = firstMassInput.getValue();
        DecimalNumber firstSolutionPercentage = firstPercentageInput.getValue();

        DecimalNumber secondSolutionMass;
        DecimalNumber secondSolutionPercentage;
        switch (variant) {
        case CALCULATE_RESULTING_PERCENTAGE:
            secondSolutionMass = secondMassInput.getValue();
            secondSolutionPercentage = secondPercentageInput.getValue();
            break;
        // Solves for p2 to two decimal places. Both branches give the same value; the test, which
        // compares whole parts only, just picks which way round to take the difference. Example:
        // m1 200, p1 50, pf 20, m2 600 gives 200·30 = 6000, then 6000/600 = 10, so p2 = 20 − 10 =
        // 10.
        case CALCULATE_COMPONENT_PERCENTAGE:
            secondSolutionMass = secondMassInput.getValue();
            DecimalNumber finalSolutionPercentage = resultingPercentageInput.getValue();
            if (firstSolutionPercentage.integerPart() > finalSolutionPercentage.integerPart()) {
                DecimalNumber firstDilution =
                        firstSolutionMass.multiply(
                                firstSolutionPercentage.subtract(finalSolutionPercentage));
                secondSolutionPercentage =
                        finalSolutionPercentage.subtract(firstDilution.divide(secondSolutionMass, 2));
            } else {
                DecimalNumber secondDilution =
                        firstSolutionMass.multiply(
                                finalSolutionPercentage.subtract(firstSolutionPercentage));
                secondSolutionPercentage =
                        secondDilution.divide(secondSolutionMass, 2).add(finalSolutionPercentage);
            }
            break;
        // Solves m2 = m1·f1/f2 to two decimal places. Both branches negate f1 and f2 together, so
        // the ratio is the same. Example: m1 200, p1 50, p2 10, pf 20 gives f1 30, f2 10 and m2
        // 600. When pf equals p2, f2 is zero and is still used as the divisor.
        case CALCULATE_COMPONENT_SOLUTION_MASS:
            secondSolutionPercentage = secondPercentageInput.getValue();
            // finalSolutionPercentage was declared in the previous case; switch cases share one
            // scope, so it is reused here and assigned before use.
            finalSolutionPercentage = resultingPercentageInput.getValue();
            DecimalNumber firstSolutionFactor;
            DecimalNumber secondSolutionFactor;
            if (finalSolutionPercentage.integerPart() > secondSolutionPercentage.integerPart()) {
                firstSolutionFactor = firstSolutionPercentage.subtract(finalSolutionPercentage);
                secondSolutionFactor = finalSolutionPercentage.subtract(secondSolutionPercentage);
            } else {
                firstSolutionFactor = finalSolutionPercentage.subtract(firstSolutionPercentage);
                secondSolutionFactor = secondSolutionPercentage.subtract(finalSolutionPercentage);
            }
            secondSolutionMass = firstSolutionMass.multiply(firstSolutionFactor).divide(secondSolutionFactor, 2);
            break;
        // The three current constants never reach this, but Java requires both locals to be
        // assigned on every path, and an enum switch statement without a default does not count as
        // exhaustive.
        default:
            secondSolutionMass = secondMassInput.getValue();
            secondSolutionPercentage = secondPercentageInput.getValue();
            break;
        }

        Fraction firstSolution =
                computeSolution(firstSolutionMass, firstSolutionPercentage);
        Fraction secondSolution =
                computeSolution(secondSolutionMass, secondSolutionPercentage);
        return new MixingSolutionProblem(firstSolution, secondSolution, variant);
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        List<ExerciseInputElement<?>> inputElements = new ArrayList<>();
        inputElements.add(variantInput);
        inputElements.add(firstMassInput);
        inputElements.add(firstPercentageInput);
        // The variant is read on each call, so the returned list follows the current choice.
        MixingSolutionVariant variant = (MixingSolutionVariant) variantInput.getValue();
        // This must list the fields getProblem reads for each variant. A variant without a case shows
        // only the first three fields.
        switch (variant) {
        case CALCULATE_RESULTING_PERCENTAGE:
            inputElements.add(secondMassInput);
            inputElements.add(secondPercentageInput);
            break;
        case CALCULATE_COMPONENT_PERCENTAGE:
            inputElements.add(secondMassInput);
            inputElements.add(resultingPercentageInput);
            break;
        case CALCULATE_COMPONENT_SOLUTION_MASS:
            inputElements.add(secondPercentageInput);
            inputElements.add(resultingPercentageInput);
            break;
        }
        return inputElements;
    }

    @Override
    public void setProblem(Translatable translatable) {
        Preconditions.checkNotNull(translatable);
        MixingSolutionProblem problem = (MixingSolutionProblem) translatable;
        // Every field is written, so switching the variant afterwards still finds values. The mass
        // fields take getQuotient and the percentage fields take getPercent, with the resulting
        // percentage taken from the derived combined solution.
        variantInput.setValue(problem.getVariant());
        firstMassInput.setValue(problem.getFirstSolution().getQuotient());
        firstPercentageInput.setValue(problem.getFirstSolution().getPercent());
        secondMassInput.setValue(problem.getSecondSolution().getQuotient());
        secondPercentageInput.setValue(problem.getSecondSolution().getPercent());
        resultingPercentageInput.setValue(problem.getCombinedSolution().getPercent());
    }

}
