package com.miderix.chemistrygen.nonstoichiometry;

import com.google.common.base.Preconditions;
import app.util.RandomUtils;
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
 * Builds random nonstoichiometric problems that fit the selected atom-count categories.
 */
public class NonstoichiometricGenerator implements LabelResolver {

	@Override
	public Translatable resolve(Selection field) {
		Preconditions.checkNotNull(field);
		// A Selection that is not an ExerciseSequence throws ClassCastException here.
		ExerciseSequence sequence = (ExerciseSequence)field;
		DecimalNumber leftRatio;
		DecimalNumber secondRatio;
		// The second ratio must be strictly greater than the left one
		do {
			// Each ratio gets its own generator, seeded by a fresh value drawn from the sequence
			// bounds.
			leftRatio = new RandomDecimalGenerator(sequence.getBounds().randomValue()).generate();
			secondRatio = new RandomDecimalGenerator(sequence.getBounds().randomValue()).generate();
		} while (secondRatio.integerPart() <= leftRatio.integerPart());
		NonstoichiometricProblem result;
		AtomCount identifier0;
		AtomCount identifier1;
		AtomCount identifier2;
		// Each pass builds a new problem from a new reaction. It stops only when all three species
		// fall into categories listed in the sequence steps.
		do { // Guess and check
			result = createProblem(leftRatio, secondRatio);
			identifier0 = AtomCount.categoryOf(result.getLeftSpecies());
			identifier1 = AtomCount.categoryOf(result.getSecondSubstance());
			identifier2 = AtomCount.categoryOf(result.getRightSpecies());
		} while (!sequence.getSteps().contains(identifier0) || !sequence.getSteps().contains(identifier1) || !sequence.getSteps().contains(identifier2));
		return result;
	}

	/**
     * Creates a {@link NonstoichiometricProblem} for a random reaction, two distinct random reactants and a random product.
     * @return a randomly created {@link NonstoichiometricProblem}
     */
	protected NonstoichiometricProblem createProblem(DecimalNumber leftRatio, DecimalNumber secondRatio) {
		Reaction reaction = RandomUtils.randomElement(ReactionCatalog.getInstance().getAllReactions());
		int leftIndex, secondIndex;
		// Both indices are redrawn together until they differ, matching the constructor's
		// distinct-index condition.
		while (true) {
			leftIndex = RandomUtils.randomIndex(reaction.getReactants().size());
			secondIndex = RandomUtils.randomIndex(reaction.getReactants().size());
			if (leftIndex != secondIndex) {
				break;
			}
		}
		// Product indices are counted after all reactants.
		int rightIndex = reaction.getReactants().size() + RandomUtils.randomIndex(reaction.getProducts().size());
		return new NonstoichiometricProblem(reaction, leftIndex, secondIndex, rightIndex, leftRatio, secondRatio);
	}

}
