/*
 * Holds six input fields for a nonstoichiometric exercise and converts between them and a
 * NonstoichiometricProblem. setProblem writes a problem into the fields and puts the term with the
 * lower flat index into the first known-mass pair. getProblem reads the fields back, turns each
 * known mass into a ratio with computeRatio and passes the one with the smaller integer part as
 * the left term. Term indices are flat across the reaction: reactants come first, then products
 * offset by the reactant count. getElements returns the same field objects the conversion methods
 * read and write, so values set through them reach the next getProblem.
 */
package com.miderix.chemistrygen.nonstoichiometry;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.core.input.ReactionInput;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.reaction.Term;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.inputs.ExpressionInput;
import com.miderix.exercisegen.inputs.IntegerInput;
import com.miderix.exercisegen.model.Translatable;

import java.util.ArrayList;
import java.util.List;

public class NonstoichiometricInputs implements Exercise
{
	private final ReactionInput reaction = new ReactionInput("input_nonstoichiometric_amounts_of_reactants_reaction");
	private final IntegerInput firstKnownMassIndex = new IntegerInput("input_nonstoichiometric_amounts_of_reactants_first_known_mass_index");
	private final ExpressionInput firstKnownMass = new ExpressionInput("input_nonstoichiometric_amounts_of_reactants_first_known_mass");
	private final IntegerInput secondKnownMassIndex = new IntegerInput("input_nonstoichiometric_amounts_of_reactants_second_known_mass_index");
	private final ExpressionInput secondKnownMass = new ExpressionInput("input_nonstoichiometric_amounts_of_reactants_second_known_mass");
	private final IntegerInput unknownMassIndex = new IntegerInput("input_nonstoichiometric_amounts_of_reactants_unknown_mass_index");

	private DecimalNumber computeRatio(Reaction reaction, int index, DecimalNumber amount) {
		// An index below the reactant count picks that reactant. Any other index picks the product
		// at index minus that count, so with 2 reactants, index 3 picks the second product.
		Term term = index < reaction.getReactants().size() ? reaction.getReactants().get(index) : reaction.getProducts().get(index - reaction.getReactants().size());
		// The amount is divided by coefficient times molar mass, with 2 passed to divide. For
		// example, 72 with coefficient 2 and H2O (18) gives 2.
		int weight = term.getCoefficient() * term.getSpecies().getMolarMass();
		return amount.divide(DecimalNumber.fromInt(weight), 2);
	}

	@Override
	public Translatable getProblem() {
		Reaction reaction = this.reaction.getValue();
		int unknownIndex = this.unknownMassIndex.getValue();
		int firstKnownMassIndex = this.firstKnownMassIndex.getValue();
		DecimalNumber firstKnownMass = this.firstKnownMass.getValue();
		int secondKnownMassIndex = this.secondKnownMassIndex.getValue();
		DecimalNumber secondKnownMass = this.secondKnownMass.getValue();
		// The term with the smaller amount becomes the left term
		DecimalNumber firstKnownRatio = computeRatio(reaction, firstKnownMassIndex, firstKnownMass);
		DecimalNumber secondKnownRatio = computeRatio(reaction, secondKnownMassIndex, secondKnownMass);
		int leftIndex, secondIndex;
		DecimalNumber leftRatio, secondRatio;
		// Only integer parts are compared, so a tie such as 2.40 against 2.90 takes the else
		// branch and makes the second known term the left one.
		if (firstKnownRatio.integerPart() < secondKnownRatio.integerPart()) {
			leftIndex = firstKnownMassIndex;
			leftRatio = firstKnownRatio;
			secondIndex = secondKnownMassIndex;
			secondRatio = secondKnownRatio;
		} else {
			leftIndex = secondKnownMassIndex;
			leftRatio = secondKnownRatio;
			secondIndex = firstKnownMassIndex;
			secondRatio = firstKnownRatio;
		}
		// The smaller ratio becomes the left ratio and the larger becomes the second ratio.
		return new NonstoichiometricProblem(reaction, leftIndex, secondIndex, unknownIndex, leftRatio, secondRatio);
	}

	@Override
	public List<ExerciseInputElement<?>> getElements() {
		List<ExerciseInputElement<?>> result = new ArrayList<>();
		result.add(reaction);
		result.add(firstKnownMassIndex);
		result.add(firstKnownMass);
		result.add(secondKnownMassIndex);
		result.add(secondKnownMass);
		result.add(unknownMassIndex);
		return result;
	}

	@Override
	public void setProblem(Translatable problem) {
		Preconditions.checkNotNull(problem);
		// A null problem fails the check with a NullPointerException, and any Translatable other
		// than a NonstoichiometricProblem fails this cast.
		NonstoichiometricProblem nonstoichiometricProblem = (NonstoichiometricProblem)problem;
		this.reaction.setValue(nonstoichiometricProblem.getEquation());
		// Keep consistent ordering
		int leftIndex = nonstoichiometricProblem.getLeftIndex();
		int secondIndex = nonstoichiometricProblem.getSecondIndex();
		// The problem's constructor forbids equal left and second indices, so exactly one branch
		// applies. For example, left 2 and second 0 takes the else branch and stores index 0
		// first.
		if (leftIndex < secondIndex) {
			this.firstKnownMassIndex.setValue(leftIndex);
			this.firstKnownMass.setValue(nonstoichiometricProblem.getLeftAmount());
			this.secondKnownMassIndex.setValue(secondIndex);
			// The second term's field receives computeSecondMass, which is the mass times its
			// coefficient, not getSecondRatio.
			this.secondKnownMass.setValue(nonstoichiometricProblem.computeSecondMass());
		} else {
			this.firstKnownMassIndex.setValue(secondIndex);
			this.firstKnownMass.setValue(nonstoichiometricProblem.computeSecondMass());
			this.secondKnownMassIndex.setValue(leftIndex);
			this.secondKnownMass.setValue(nonstoichiometricProblem.getLeftAmount());
		}
		// The unknown index is already offset past the reactants, using the same flat indexing as
		// computeRatio.
		this.unknownMassIndex.setValue(nonstoichiometricProblem.getRightIndex());
	}
}
