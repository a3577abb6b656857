/*
 * Generates a random mass ratio exercise for a selection, which must be an ExerciseSequence.
 * resolve draws one known amount. It then keeps asking createExercise for a random catalog
 * reaction and two distinct term positions. It stops once the AtomCount categories of both chosen
 * species are listed in the sequence's steps.
 */
package com.miderix.chemistrygen.massratio;

import app.util.RandomUtils;
import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.ReactionCatalog;
import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.solver.steps.ExerciseSequence;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.decimal.RandomDecimalGenerator;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;

/**
 * Factory for creating a mass ratio exercise.
 */
public class MassRatioFactory implements LabelResolver {
    @Override
    public Translatable resolve(Selection exerciseSetup) {
        //noinspection ConstantConditions
        Preconditions.checkNotNull(exerciseSetup);
        // Any other Selection type throws ClassCastException here.
        ExerciseSequence sequence = (ExerciseSequence) exerciseSetup;

        // Drawn once, before the loop, so every retry keeps the same known amount and only the
        // reaction and positions change.
        DecimalNumber knownAmount = new RandomDecimalGenerator(sequence.getBounds().randomValue()).generate();
        MassRatioExercise exercise;
        AtomCount leftCategory;
        AtomCount rightCategory;

        // There is no attempt limit; the loop ends only when a draw puts both species' categories
        // in the steps list.
        do {
            exercise = createExercise(knownAmount);
            leftCategory = AtomCount.categoryOf(exercise.getLeftSpecies());
            rightCategory = AtomCount.categoryOf(exercise.getRightSpecies());
        } while (!sequence.getSteps().contains(leftCategory) || !sequence.getSteps().contains(rightCategory));
        return exercise;
    }

    protected MassRatioExercise createExercise(DecimalNumber knownAmount) {
        // Random reaction
        Reaction equation = RandomUtils.randomElement(ReactionCatalog.getInstance().getAllReactions());
        // Random indices
        int leftIndex;
        int rightIndex;
        // Positions span the reactants, then the products; with reactants 4 K and O2 and product 2
        // K2O the count is 3, so positions run from 0 to 2.
        int count = equation.getReactants().size() + equation.getProducts().size();
        do {
            leftIndex = RandomUtils.randomIndex(count);
            rightIndex = RandomUtils.randomIndex(count);
        } while (leftIndex == rightIndex);
        return new MassRatioExercise(equation, leftIndex, rightIndex, knownAmount);
    }
}
