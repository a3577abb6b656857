package com.miderix.chemistrygen.exercise.isotope;

import java.util.List;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.isotope.IsotopeAbundance;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.model.Translatable;

/**
 * Represents an exercise regarding the isotopes of an element.
 * <p>
 * Currently, there are two main types of exercise:
 * <ul>
 *     <li>Calculate the average mass number of an element given its isotopes and their
 *     abundance.</li>
 *     <li>Find the abundance of two isotopes that add up to the given average mass
 *     number.</li>
 * </ul>
 */
public abstract class IsotopesExercise implements Translatable {
    /**
     * Tells the input form which set of fields applies.
     */
    public abstract IsotopesVariant getVariant();

    /**
     * @return the average mass. The correct answer can be computed from the given data.
     */
    public abstract DecimalNumber getAverageMass();

    /**
     * @return the isotopes of the element and their abundance.
     */
    public abstract List<IsotopeAbundance> getIsotopes();

    /**
     * Static helper method for computing the average mass of an element given its
     * isotopes and their percentages.
     * @param isotopes a non-empty list of the element's isotopes and percentages. Must
     *                 contain at least 2 isotopes, cannot contain different elements and
     *                 the percentages must add up to 100%.
     * @return the average mass number.
     */
    public static DecimalNumber computeAverageMass(List<IsotopeAbundance> isotopes) {
        // Validates the list before summing, so a list whose abundances are not whole percentages
        // adding up to 100 is rejected with IllegalArgumentException.
        Preconditions.checkNotNull(isotopes);
        Preconditions.checkArgument(isotopes.size() >= 2);
        final Element element = isotopes.get(0).getIsotope().getElement();
        int sum = 0;
        for (IsotopeAbundance isotope_abundance : isotopes) {
            Preconditions.checkArgument(isotope_abundance.getIsotope().getElement().equals(element));
            sum += isotope_abundance.getAbundance();
        }
        Preconditions.checkArgument(sum == 100);
        // Sums mass number times percentage, then shifts two places to divide by 100. Mass 35 at
        // 75 and mass 37 at 25 give 2625 + 925 = 3550, which becomes 35.50.
        DecimalNumber average_mass = DecimalNumber.fromInt(0);
        for (IsotopeAbundance isotope_abundance : isotopes) {
            average_mass = average_mass.add(
                    DecimalNumber.fromInt(isotope_abundance.getIsotope().getMassNumber())
                            .multiply(
                                    DecimalNumber.fromInt(isotope_abundance.getAbundance())));
        }
        return average_mass.shift(-2);
    }

    @Override
    public String getTextId() {
        return null;
    }
}
