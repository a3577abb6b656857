/*
 * Builds a random isotopes exercise from a Selection, which must be an IsotopesParams. It picks
 * one variant from the params, then keeps drawing random elements from the shared AbundanceTable
 * until one fits. For CALCULATE_PERCENTAGES the element must have exactly two isotopes; the pair
 * and their computed average mass become a PercentagesExercise. For any other variant, the
 * element's isotope count must fall in the params' range, and its full abundance list becomes an
 * AverageMassNumberExercise.
 */
package com.miderix.chemistrygen.exercise.isotope;

import java.util.List;

import com.google.common.base.Preconditions;

import app.util.RandomUtils;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.decay.Nuclide;
import com.miderix.chemistrygen.isotope.AbundanceTable;
import com.miderix.chemistrygen.isotope.IsotopeAbundance;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;

public class IsotopesFactory implements LabelResolver {

    private Element pickRandomElement() {
        // Copies the table's element set into an array so that a uniform random index can pick one
        // element.
        final Element[] elements =
            AbundanceTable.getInstance().getElements().toArray(new Element[0]);
        return elements[RandomUtils.randomIndex(elements.length)];
    }

    @Override
    public Translatable resolve(Selection selection) {
        Preconditions.checkNotNull(selection);
        // Any other Selection type fails this cast with a ClassCastException.
        final IsotopesParams params = (IsotopesParams) selection;
        final AbundanceTable abundance_table = AbundanceTable.getInstance();
        final IsotopesVariant variant = params.getVariants().pick();
        if (variant.equals(IsotopesVariant.CALCULATE_PERCENTAGES)) {
            while (true) {
                final Element element = pickRandomElement();
                final List<IsotopeAbundance> isotopes = abundance_table.getAbundances(element);
                // Elements with one isotope or with three or more are redrawn, so the loop only
                // returns on an element with exactly two.
                if (isotopes.size() != 2 /*only two isotopes*/) {
                    continue;
                }
                final Nuclide first_isotope = isotopes.get(0).getIsotope();
                final Nuclide second_isotope = isotopes.get(1).getIsotope();
                // The table's own abundances set the average mass, so the percentages the student
                // works out match the table.
                final DecimalNumber average_mass = IsotopesExercise.computeAverageMass(isotopes);
                return new PercentagesExercise(first_isotope,
                                               second_isotope,
                                               average_mass);
            }
        } else {
            while (true) {
                final Element element = pickRandomElement();
                final List<IsotopeAbundance> isotopes = abundance_table.getAbundances(element);
                // The element's isotope count has to fall in the params' range; otherwise another
                // element is drawn.
                if (params.getIsotopeCount().contains(isotopes.size())) {
                    return new AverageMassNumberExercise(isotopes);
                }
            }
        }
    }
}
