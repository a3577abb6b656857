package com.miderix.chemistrygen.nonstoichiometry;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.formula.Substance;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.solver.steps.StoichiometryTerm;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.model.Translatable;

/**
 * A stoichiometry term with a second known reactant. The left and second indices are reactants,
 * and the right index is the product whose amount is unknown.
 */
public class NonstoichiometricProblem extends StoichiometryTerm implements Translatable
{
	private final int secondIndex;
	private final DecimalNumber secondMass;

	public NonstoichiometricProblem(Reaction equation, int leftIndex, int secondIndex, int rightIndex, DecimalNumber leftMass, DecimalNumber secondMass) {
		super(equation, leftIndex, rightIndex, leftMass);
		Preconditions.checkArgument(isLeftTerm(leftIndex));
		Preconditions.checkArgument(isLeftTerm(secondIndex));
		Preconditions.checkArgument(isRightTerm(rightIndex));
		// The two known terms must be different reactants, and their masses must not be equal.
		Preconditions.checkArgument(secondIndex != leftIndex);
		Preconditions.checkNotNull(secondMass);
		this.secondIndex = secondIndex;
		this.secondMass = secondMass;

		Preconditions.checkArgument(!leftMass.equals(secondMass));

		DecimalNumber secondAmount = computeAmount(secondIndex);
		DecimalNumber secondMassGroundTruth = computeSecondMass();
		// Compares only integer parts. For example, an amount of 2.9 against a scaled mass of 3.1
		// compares 2 with 3.
		Preconditions.checkArgument(secondAmount.integerPart() < secondMassGroundTruth.integerPart());
	}

	@Override
	public String getTextId() {
		return null;
	}

	@Override
	public String getText() {
		return null;
	}

	public int getSecondCount() {
		return this.weightAt(this.getSecondIndex());
	}

	public Substance getSecondSubstance() {
		return this.termAt(this.secondIndex).getSpecies();
	}

	public int getSecondIndex() {
		return this.secondIndex;
	}

	/**
	 * This scales the stored mass by the term's coefficient. For example, 4.25 with coefficient 2
	 * gives 8.50.
	 */
	public DecimalNumber computeSecondMass() {
		int secondCount = this.weightAt(this.secondIndex);
		return this.secondMass.multiply(DecimalNumber.fromInt(secondCount));
	}

	public DecimalNumber getSecondMass() {
		return this.secondMass;
	}
}
