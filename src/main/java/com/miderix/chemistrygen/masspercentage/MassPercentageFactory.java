/*
 * Creates random mass percentage problems: it picks a variant from the given selection and pairs
 * it with solute and water masses that produce a round percentage.
 */
package com.miderix.chemistrygen.masspercentage;

import com.google.common.base.Preconditions;
import app.util.RandomUtils;
import com.miderix.chemistrygen.compound.Fraction;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.ElementSelection;

public class MassPercentageFactory implements LabelResolver {
    private Fraction randomValues() {
        // The percentage is a multiple of 5 and the solution mass is a multiple of 100, so the
        // division below is exact. For example, 35 % of 400 gives a solute mass of 140 and a water
        // mass of 260.
        int massPercent = RandomUtils.randomInt(1, 19) * 5;
        int solutionMass = RandomUtils.randomInt(1, 20) * 100;
        int soluteMass = massPercent * solutionMass / 100;

        // The Fraction holds the solute mass as its numerator and the water mass as its
        // denominator, not the total solution mass.
        return new Fraction(soluteMass, solutionMass - soluteMass);
    }

    @Override
    public MassPercentageSetup resolve(Selection selection) {
        Preconditions.checkNotNull(selection);

        ElementSelection<MassPercentageVariant> elementSelection = (ElementSelection<MassPercentageVariant>) selection;
        MassPercentageVariant variant = elementSelection.getElement().pick();
        return new MassPercentageSetup(variant, randomValues());
    }
}
