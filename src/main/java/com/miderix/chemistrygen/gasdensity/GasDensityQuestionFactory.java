/*
 * Builds a random gas-density question by drawing gases from the catalog until one falls in an
 * atom-count category the given criteria allow.
 */
package com.miderix.chemistrygen.gasdensity;

import app.util.RandomUtils;
import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.CompoundCatalog;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;

import java.util.List;

public class GasDensityQuestionFactory implements LabelResolver
{
    @Override
    public Translatable resolve(final Selection criteria)
    {
        Preconditions.checkNotNull(criteria);
        // The cast requires GasDensityCriteria, and other Selection types throw
        // ClassCastException.
        final GasDensityCriteria moleculeTypeCriteria = (GasDensityCriteria) criteria;

        final List<Compound> gases = CompoundCatalog.getInstance().getGases();
        Compound compound;

        //ensure that the formula satisfies the criteria
        do
        {
            // Each draw is independent, so the loop ends only when the catalog holds at least one
            // gas whose category is in the list.
            compound = RandomUtils.randomElement(gases);
        }
        while (!moleculeTypeCriteria.getMoleculeTypes().contains(AtomCount.categoryOf(compound)));

        return new GasDensityQuestion(compound);
    }
}
