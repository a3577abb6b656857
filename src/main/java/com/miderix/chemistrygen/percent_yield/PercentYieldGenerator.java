/*
 * Creates random percent yield problems. resolve picks a reactant amount, then a reaction whose
 * chosen reactant and product both lie in the selection's AtomCount categories. It works out the
 * theoretical product mass through a StoichiometryTerm and then draws a smaller produced mass. The
 * returned indices address one list of reactants followed by products, which is the scheme
 * scaleByMolarMass in PercentYieldInputs reads.
 */
package com.miderix.chemistrygen.percent_yield;

import com.google.common.base.Preconditions;
import app.util.RandomUtils;
import com.miderix.chemistrygen.compound.ReactionCatalog;
import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.solver.steps.ExerciseSequence;
import com.miderix.chemistrygen.solver.steps.StoichiometryTerm;
import com.miderix.exercisegen.decimal.Digit;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.decimal.RandomDecimalGenerator;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;

public class PercentYieldGenerator implements LabelResolver {

    @Override
    public Translatable resolve(Selection selection) {
        Preconditions.checkNotNull(selection);
        ExerciseSequence setup = (ExerciseSequence) selection;
        IntRange molesRange = setup.getBounds();

        Reaction equation;
        int leftIndex;
        int rightIndex;
        DecimalNumber leftAmount;
        DecimalNumber rightAmount;
        // This repeats with a fresh random reactant amount until the theoretical product mass has
        // an integer part of at least 1. generateProducedMass needs that to pick a strictly smaller
        // produced mass.
        do {
            leftAmount = new RandomDecimalGenerator(molesRange.randomValue()).generate();
            // Keeps drawing a reaction and two random terms until both chosen species fit the
            // selection.
            do {
                equation = RandomUtils.randomElement(ReactionCatalog.getInstance().getAllReactions());
                leftIndex = RandomUtils.randomIndex(equation.getReactants().size());
                rightIndex = RandomUtils.randomIndex(equation.getProducts().size());

                AtomCount leftAtoms = AtomCount.categoryOf(equation.getReactants().get(leftIndex).getSpecies());
                AtomCount rightAtoms = AtomCount.categoryOf(equation.getProducts().get(rightIndex).getSpecies());

                // двата избрани члена трябва да са от разрешените видове
                if (setup.getSteps().contains(leftAtoms) && setup.getSteps().contains(rightAtoms)) {
                    break;
                }
            } while (true);
            // Shifts the product index past the reactants; for example, product 1 of a reaction
            // with 2 reactants becomes 3.
            rightIndex += equation.getReactants().size();
            // теоретичната маса на продукта
            StoichiometryTerm term = new StoichiometryTerm(equation, leftIndex, rightIndex, leftAmount) { };
            rightAmount = term.getRightAmount();
        } while (rightAmount.integerPart() == 0);
        rightAmount = generateProducedMass(rightAmount);

        return new PercentYieldState(equation, leftIndex, rightIndex, leftAmount, rightAmount);
    }

    private DecimalNumber generateProducedMass(DecimalNumber value) {
        // Example: for 12.34 the integer part is drawn between 0 and 11 and is followed by two
        // fraction digits, the last from 1 to 9, giving for instance 7.05, whose integer part
        // stays below 12 as PercentYieldState requires.
        int integerPart = RandomUtils.randomInt(0, Math.max(0, value.integerPart() - 1));
        int decimalPlaces = value.fractionLength();
        Digit[] fractionPart = new Digit[decimalPlaces];
        int i = 0;
        // Every fraction digit except the last may be 0 to 9; with no fraction digits, both steps
        // are skipped and the fraction array stays empty.
        while (i < decimalPlaces - 1) {
            fractionPart[i] = new Digit(RandomUtils.randomInt(0, 9));
            i++;
        }
        if (decimalPlaces > 0) {
            fractionPart[decimalPlaces - 1] = new Digit(RandomUtils.randomInt(1, 9));
        }

        // random number with as many fraction digits as value, the last one non-zero
        DecimalNumber fraction = new DecimalNumber(new Digit[] { new Digit(0) }, fractionPart);
        return DecimalNumber.fromInt(integerPart).add(fraction);
    }
}
