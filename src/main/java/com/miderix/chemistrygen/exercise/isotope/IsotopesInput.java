/*
 * Holds the input fields for an isotopes exercise and converts between those fields and an
 * IsotopesExercise. The chosen variant decides which fields getElements exposes and which fields
 * getProblem reads. CALCULATE_AVERAGE_MASS_NUMBER uses the isotope-percentage list.
 * CALCULATE_PERCENTAGES uses the two isotope fields and the atomic mass expression. setProblem
 * fills every field from one exercise, so both groups of fields describe the same problem
 * whichever variant is shown.
 */
package com.miderix.chemistrygen.exercise.isotope;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.decay.Nuclide;
import com.miderix.chemistrygen.core.input.IsotopeInput;
import com.miderix.chemistrygen.core.input.IsotopePercentagesInput;
import com.miderix.chemistrygen.isotope.IsotopeAbundance;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.inputs.ChoiceElement;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.inputs.ExpressionInput;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;

/**
 * Represents an empty isotopes exercise to be filled by a user.
 */
public class IsotopesInput implements Exercise {

    /**
     * Offers every IsotopesVariant, and its value selects the branch in both getProblem and
     * getElements.
     */
    private final ChoiceElement variantInput = new ChoiceElement("input_isotopes_variant",
            IsotopesVariant.values());

    private final IsotopePercentagesInput isotopeListInput =
            new IsotopePercentagesInput("input_isotopes_list_of_isotope_percentages");

    private final IsotopeInput firstIsotopeInput =
            new IsotopeInput("input_isotopes_first_isotope");

    private final IsotopeInput secondIsotopeInput =
            new IsotopeInput("input_isotopes_second_isotope");

    private final ExpressionInput atomicMassInput =
            new ExpressionInput("input_isotopes_atomic_mass");

    @Override
    public Translatable getProblem() {
        final IsotopesVariant variant = (IsotopesVariant) variantInput.getValue();
        // Both constructors re-check the entered values with Preconditions, so inconsistent input
        // ends in an IllegalArgumentException. A null variant throws before any case is tried.
        switch (variant) {
            case CALCULATE_AVERAGE_MASS_NUMBER: {
                final List<IsotopeAbundance> isotopes = isotopeListInput.getValue();
                return new AverageMassNumberExercise(isotopes);
            }
            case CALCULATE_PERCENTAGES: {
                final Nuclide firstIsotope = firstIsotopeInput.getValue();
                final Nuclide secondIsotope = secondIsotopeInput.getValue();
                final DecimalNumber averageMass = atomicMassInput.getValue();
                return new PercentagesExercise(firstIsotope, secondIsotope, averageMass);
            }
        }
        // Reached only if the variant matches none of the cases above.
        throw new Error("Unexpected IsotopesVariant value");
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        final List<ExerciseInputElement<?>> elements = new ArrayList<ExerciseInputElement<?>>();
        // The variant choice is always listed first, ahead of the fields for that variant.
        elements.add(variantInput);
        switch ((IsotopesVariant) variantInput.getValue()) {
            case CALCULATE_PERCENTAGES: {
                elements.add(firstIsotopeInput);
                elements.add(secondIsotopeInput);
                elements.add(atomicMassInput);
                break;
            }
            case CALCULATE_AVERAGE_MASS_NUMBER: {
                elements.add(isotopeListInput);
                break;
            }
        }
        return elements;
    }

    @Override
    public void setProblem(Translatable problem) {
        Preconditions.checkNotNull(problem);
        // AverageMassNumberExercise requires at least two isotopes and PercentagesExercise returns
        // exactly two, so indexes 0 and 1 exist for both.
        final IsotopesExercise isotopes_exercise = (IsotopesExercise) problem;
        final List<IsotopeAbundance> isotopes = isotopes_exercise.getIsotopes();
        variantInput.setValue(isotopes_exercise.getVariant());
        // For a PercentagesExercise this list holds the percentages derived by its getIsotopes.
        // For an AverageMassNumberExercise the two isotope fields below get its first two
        // isotopes, and the mass field gets its computed average.
        isotopeListInput.setValue(isotopes);
        firstIsotopeInput.setValue(isotopes.get(0).getIsotope());
        secondIsotopeInput.setValue(isotopes.get(1).getIsotope());
        atomicMassInput.setValue(isotopes_exercise.getAverageMass());
    }
}
