package com.miderix.chemistrygen.molarmass;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.chemistrygen.mass_exercises.FormulaGenerator;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.decimal.RandomDecimalGenerator;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;

public class MolarMassQuestionFactory implements LabelResolver
{
    @Override
    public Translatable resolve(final Selection criteria)
    {
        Preconditions.checkNotNull(criteria);
        final MolarMassCriteria moleculeTypeCriteria = (MolarMassCriteria) criteria;

        //get the formula at random
        final AtomCount moleculeType = moleculeTypeCriteria.getMoleculeTypes().pick();
        // One category is picked and a fresh formula is generated for it, so the compound always
        // belongs to a requested category.
        final FormulaGenerator formulaGenerator = new FormulaGenerator(moleculeType);
        final Compound compound = formulaGenerator.generate();

        final int amountDigitCount = moleculeTypeCriteria.getAmountDigitCountRange().randomValue();

        final RandomDecimalGenerator g = new RandomDecimalGenerator(amountDigitCount);
        final DecimalNumber amountOfSubstance = g.generate();

        //now multiply the molar mass by the number of moles to get M * n, aka m
        final DecimalNumber mass = amountOfSubstance.multiply(DecimalNumber.fromInt(compound.getMolarMass()));

        // mass is the generated value times getMolarMass(), so getAmountOfSubstance divides back to
        // that value when it fits 2 decimal places. For example, 1.5 * 44 = 66 and 66 / 44 = 1.50.
        return new MolarMassQuestion(compound, mass);
    }
}
