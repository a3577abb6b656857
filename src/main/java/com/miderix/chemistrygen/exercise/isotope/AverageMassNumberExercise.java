package com.miderix.chemistrygen.exercise.isotope;

import java.util.List;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.isotope.IsotopeAbundance;
import com.miderix.exercisegen.decimal.DecimalNumber;

/**
 * An exercise where the goal is to calculate the average mass number of an element given
 * its abundance of isotopes.
 */
public class AverageMassNumberExercise extends IsotopesExercise {
    private final List<IsotopeAbundance> isotopes;

    /**
     * Constructs an AverageMassNumberExercise.
     * @param isotopes a non-empty list of the element's isotopes and percentages. Must
     *                 contain at least 2 isotopes, cannot contain different elements and
     *                 the abundances must add up to 100%.
     */
    public AverageMassNumberExercise(List<IsotopeAbundance> isotopes) {
        // These checks repeat those in computeAverageMass, so a bad list fails at construction
        // instead of later in getAverageMass. The element is taken from the first entry.
        // Abundances are integer percentages that must sum to exactly 100.
        Preconditions.checkNotNull(isotopes);
        Preconditions.checkArgument(isotopes.size() >= 2);
        final Element element = isotopes.get(0).getIsotope().getElement();
        int sum = 0;
        for (IsotopeAbundance isotope_abundance : isotopes) {
            Preconditions.checkArgument(isotope_abundance.getIsotope().getElement().equals(element));
            sum += isotope_abundance.getAbundance();
        }
        Preconditions.checkArgument(sum == 100);
        // The caller's list is stored as passed, so later changes to it show up in this exercise.
        this.isotopes = isotopes;
    }

    @Override
    public IsotopesVariant getVariant() {
        return IsotopesVariant.CALCULATE_AVERAGE_MASS_NUMBER;
    }

    @Override
    public DecimalNumber getAverageMass() {
        // The average is recomputed from the isotope list on each call.
        return computeAverageMass(getIsotopes());
    }

    @Override
    public List<IsotopeAbundance> getIsotopes() {
        return isotopes;
    }

    @Override
    public String getText() {
        return "calculate_average_mass_number";
    }
}
