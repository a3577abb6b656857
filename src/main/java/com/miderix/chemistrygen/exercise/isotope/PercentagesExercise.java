package com.miderix.chemistrygen.exercise.isotope;

import java.util.Arrays;
import java.util.List;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.decay.Nuclide;
import com.miderix.chemistrygen.isotope.IsotopeAbundance;
import com.miderix.exercisegen.decimal.DecimalNumber;

/**
 * An exercise where the goal is to compute the percentages of the two given isotopes
 * that compose the element so that it corresponds to the given average mass number.
 */
public class PercentagesExercise extends IsotopesExercise {
    private final Nuclide firstIsotope;
    private final Nuclide secondIsotope;
    private final DecimalNumber averageMass;

    /**
     * Constructs a PercentagesExercise.
     * @param firstIsotope should be an isotope of the same element as the second isotope
     *                     and have a different mass number.
     * @param secondIsotope should be an isotope of the same element as the first isotope
     *                      and have a different mass number.
     * @param averageMass the average mass which should be within the first and second
     *                    isotope's range.
     */
    public PercentagesExercise(Nuclide firstIsotope, Nuclide secondIsotope,
                               DecimalNumber averageMass) {
        Preconditions.checkNotNull(firstIsotope);
        Preconditions.checkNotNull(secondIsotope);
        Preconditions.checkNotNull(averageMass);
        // The isotopes must share an element and differ in mass number. This keeps the divisor in
        // getIsotopes nonzero.
        Preconditions.checkArgument(firstIsotope.getElement().equals(secondIsotope.getElement()));
        Preconditions.checkArgument(firstIsotope.getMassNumber() != secondIsotope.getMassNumber());
        final int averageMassInt = averageMass.integerPart();
        // The integer part must lie in [lower mass, higher mass). With masses 35 and 37, 35.5 and
        // 36.9 pass, but 37.0 is rejected.
        Preconditions.checkArgument(averageMassInt >= Math.min(firstIsotope.getMassNumber(),
                                          secondIsotope.getMassNumber()));
        Preconditions.checkArgument(averageMassInt < Math.max(firstIsotope.getMassNumber(),
                                         secondIsotope.getMassNumber()));
        this.firstIsotope = firstIsotope;
        this.secondIsotope = secondIsotope;
        this.averageMass = averageMass;
    }

    @Override
    public IsotopesVariant getVariant() {
        return IsotopesVariant.CALCULATE_PERCENTAGES;
    }

    @Override
    public DecimalNumber getAverageMass() {
        return averageMass;
    }

    @Override
    public List<IsotopeAbundance> getIsotopes() {
        // This solves avg*100 = m1*p + m2*(100-p) for p. With masses 35 and 37 and an average of
        // 35.50, shift(2) gives 3550. Then (3550 - 3700) / (35 - 37) = 75, so the first isotope is
        // 75% and the second 25%. Digits past the hundredths and any remainder of the division are
        // dropped.
        final int percentage = (averageMass.shift(2).integerPart() -
                (secondIsotope.getMassNumber() * 100))
                / (firstIsotope.getMassNumber() - secondIsotope.getMassNumber());
        return Arrays.asList(new IsotopeAbundance(firstIsotope, percentage),
                             new IsotopeAbundance(secondIsotope, 100 - percentage));
    }

    @Override
    public String getText() {
        return "calculate_percentages";
    }
}
