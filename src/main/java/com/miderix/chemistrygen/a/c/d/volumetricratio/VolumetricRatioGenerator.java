/*
 * Produces random volumetric ratio problems. A reaction is drawn from ReactionCatalog until it has
 * at least one gaseous term. That gas becomes the right term, and some other term becomes the left
 * one. resolve repeats this with a single random ratio until the left species belongs to one of
 * the selection's AtomCount categories.
 */
package com.miderix.chemistrygen.a.c.d.volumetricratio;

import com.google.common.base.Preconditions;
import app.util.RandomUtils;
import com.miderix.chemistrygen.compound.CompoundCatalog;
import com.miderix.chemistrygen.compound.ReactionCatalog;
import com.miderix.chemistrygen.formula.Substance;
import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.reaction.Term;
import com.miderix.chemistrygen.solver.steps.ExerciseSequence;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.decimal.RandomDecimalGenerator;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;

import java.util.ArrayList;
import java.util.List;

/**
 * Generator of volumetric ratio subproblems.
 */
public class VolumetricRatioGenerator implements LabelResolver {

    /**
     * Returns positions of gaseous terms, counting reactants first and then products, so with two
     * reactants the first product is index 2; VolumetricRatioInputs maps an index back to a term
     * in the same order.
     */
    private List<Integer> findValidIndices(Reaction equation) {
        List<Integer> result = new ArrayList<>();

        List<Term> terms = new ArrayList<>();
        terms.addAll(equation.getReactants());
        terms.addAll(equation.getProducts());
        for (int i = 0; i < terms.size(); i++) {
            Substance term = terms.get(i).getSpecies();
            if (CompoundCatalog.getInstance().getGases().contains(term)) {
                result.add(i);
            }
        }
        return result;
    }

    @Override
    public Translatable resolve(Selection selection) {
        Preconditions.checkNotNull(selection);

        // The selection must be an ExerciseSequence, otherwise the cast throws ClassCastException.
        ExerciseSequence steps = (ExerciseSequence) selection;

        // The ratio is drawn once, so every retry below reuses the same value.
        DecimalNumber ratio = new RandomDecimalGenerator(steps.getBounds().randomValue()).generate();

        VolumetricRatioProblem problem;

        AtomCount category;
        // Only the category of the left species is tested, yet the reaction and both indices are
        // redrawn as a whole on each try.
        do {
            problem = generateProblem(ratio);
            category = AtomCount.categoryOf(problem.getLeftSpecies());
        } while (!steps.getSteps().contains(category));

        return problem;
    }

    protected VolumetricRatioProblem generateProblem(DecimalNumber ratio) {
        Reaction equation;
        List<Integer> validIndices;

        do {
            equation = RandomUtils.randomElement(ReactionCatalog.getInstance().getAllReactions());
            validIndices = findValidIndices(equation);
        } while (validIndices.isEmpty());

        // The right index is taken from gas positions only, which the VolumetricRatioProblem
        // constructor requires.
        int rightIndex = RandomUtils.randomElement(validIndices);

        int termCounts = equation.getReactants().size() + equation.getProducts().size();

        int leftIndex;
        // Any other term may become the left one, gas or not; drawing stops as soon as it differs
        // from the right index.
        do {
            leftIndex = RandomUtils.randomIndex(termCounts);
        } while (leftIndex == rightIndex);

        return new VolumetricRatioProblem(equation, leftIndex, rightIndex, ratio);
    }
}
