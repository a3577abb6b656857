/*
 * Builds a random mixing problem whose masses are whole numbers. Three distinct values are sorted
 * and scaled to percentages, with the middle one as the mixture's percentage, and each component's
 * mass is set so that the mixture lands exactly on it. The two components are split into solute
 * and water and handed to MixingSolutionProblem in random order.
 */
package com.miderix.chemistrygen.mixingsolutions;

import com.google.common.base.Preconditions;
import app.util.RandomUtils;
import com.miderix.chemistrygen.compound.Fraction;
import com.miderix.exercisegen.model.ElementSelection;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;

import java.util.Arrays;

public class MixingSolutionGenerator implements LabelResolver {

    @Override
    public MixingSolutionProblem resolve(Selection selection) {
        Preconditions.checkNotNull(selection);
        ElementSelection<MixingSolutionVariant> elementSelection = (ElementSelection<MixingSolutionVariant>) selection;
        MixingSolutionVariant variant = elementSelection.getElement().pick();

        // Three distinct random values, later scaled to percentages in steps of five
        int[] percentages = new int[3];
        do {
            percentages[0] = RandomUtils.randomInt(1, 19);
            percentages[1] = RandomUtils.randomInt(1, 19);
            percentages[2] = RandomUtils.randomInt(1, 19);
        } while (percentages[0] == percentages[1]
                || percentages[0] == percentages[2]
                || percentages[1] == percentages[2]);

        // Distinct values make both deltas positive, so neither component has zero mass and the
        // result lies strictly between the two component percentages.
        Arrays.sort(percentages);
        int higherComponentPercentage = percentages[2] * 5;
        int lowerComponentPercentage = percentages[0] * 5;
        int resultingSolutionPercentage = percentages[1] * 5;
        // Each mass is proportional to the other percentage's distance from the result, and both
        // masses are 100 times a whole number, so the /100 steps are exact. For example, sorted
        // values 2, 4, 10 give 10%, 20% and 50%, deltaHigh 200 and deltaLow 600, solutes 100 and
        // 60, and water 100 and 540; 160 out of 800 is 20%.
        int deltaHigh = (resultingSolutionPercentage - lowerComponentPercentage) * 20;
        int deltaLow = (higherComponentPercentage - resultingSolutionPercentage) * 20;
        int deltaHighSolute = deltaHigh * higherComponentPercentage / 100;
        int deltaHighWater = deltaHigh * (100 - higherComponentPercentage) / 100;
        int deltaLowSolute = deltaLow * lowerComponentPercentage / 100;
        int deltaLowWater = deltaLow * (100 - lowerComponentPercentage) / 100;
        Fraction first = new Fraction(deltaHighSolute, deltaHighWater);
        Fraction second = new Fraction(deltaLowSolute, deltaLowWater);
        // Either solution may be the stronger one, which the explainer's negative-difference case
        // handles.
        return RandomUtils.nextBoolean()
                ? new MixingSolutionProblem(first, second, variant)
                : new MixingSolutionProblem(second, first, variant);
    }

}
