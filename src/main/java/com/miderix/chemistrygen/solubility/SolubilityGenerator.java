/*
 * Builds a random problem whose masses are whole numbers and whose solubility comes out to a whole
 * number of grams per 100 g of water. The variant is picked from the given selection independently
 * of the masses.
 */
package com.miderix.chemistrygen.solubility;

import com.google.common.base.Preconditions;
import app.util.RandomUtils;
import com.miderix.chemistrygen.compound.Fraction;
import com.miderix.exercisegen.model.ElementSelection;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;

/**
 * Generates random SolubilityProblems.
 *
 */
public class SolubilityGenerator implements LabelResolver
{
    @Override
    public SolubilityProblem resolve(final Selection selection)
    {
        Preconditions.checkNotNull(selection);
        final ElementSelection<SolubilityVariant> elementSelection = (ElementSelection<SolubilityVariant>) selection;

        // The water mass is always a multiple of 20.
        final int waterMass = RandomUtils.randomInt(1, 20) * 20;
        // A percentage that is a multiple of 5, times a water mass that is a multiple of 20, is a
        // multiple of 100, so the integer division is exact. For example, draws of 3 and 2 give 15
        // × 40 / 100 = 6 g of solute, which is 15 g per 100 g.
        final int substanceMass = (RandomUtils.randomInt(1, 20) * 5) * waterMass / 100;
        final Fraction soluteQuantity = new Fraction(substanceMass, waterMass);

        final SolubilityVariant variant = elementSelection.getElement().pick();
        return new SolubilityProblem(soluteQuantity, variant);
    }
}
