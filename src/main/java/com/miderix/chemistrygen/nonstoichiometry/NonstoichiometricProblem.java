/*
 * Extends StoichiometryTerm, which receives the reaction, left index, right index and left ratio,
 * and adds a second known reactant index and ratio. The constructor requires both known indices to
 * be left terms, the right index to be a right term, the known indices to differ and the ratios to
 * differ. It also requires the integer part of computeAmount at the second index to be below that
 * of computeSecondMass, and throws IllegalArgumentException otherwise. getText and getTextId
 * return null.
 */
package com.miderix.chemistrygen.nonstoichiometry;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.formula.Substance;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.solver.steps.StoichiometryTerm;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.model.Translatable;

public class NonstoichiometricProblem extends StoichiometryTerm implements Translatable
{
	private final int secondIndex;
	private final DecimalNumber secondRatio;

	public NonstoichiometricProblem(Reaction equation, int leftIndex, int secondIndex, int rightIndex, DecimalNumber leftRatio, DecimalNumber secondRatio) {
		super(equation, leftIndex, rightIndex, leftRatio);
		// These checks run only after super() returns, so the superclass constructor receives the
		// indices before they are validated here.
		Preconditions.checkArgument(isLeftTerm(leftIndex));
		Preconditions.checkArgument(isLeftTerm(secondIndex));
		Preconditions.checkArgument(isRightTerm(rightIndex));
		// The two known terms must be different reactants, and their ratios must not be equal.
		Preconditions.checkArgument(secondIndex != leftIndex);
		Preconditions.checkNotNull(secondRatio);
		this.secondIndex = secondIndex;
		this.secondRatio = secondRatio;

		Preconditions.checkArgument(!leftRatio.equals(secondRatio));

		// Both fields must be set before this point, because computeSecondMass reads secondIndex
		// and secondRatio.
		DecimalNumber secondAmount = computeAmount(secondIndex);
		DecimalNumber secondMassGroundTruth = computeSecondMass();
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

	public int getSecondWeight() {
		return this.weightAt(this.getSecondIndex());
	}

	public Substance getSecondSubstance() {
		return this.termAt(this.secondIndex).getSpecies();
	}

	public int getSecondIndex() {
		return this.secondIndex;
	}

	/**
	 * This scales the stored ratio by the term's weight. For example, 4.25 with coefficient 2
	 * gives 8.50.
	 */
	public DecimalNumber computeSecondMass() {
		int secondWeight = this.weightAt(this.secondIndex);
		return this.secondRatio.multiply(DecimalNumber.fromInt(secondWeight));
	}

	public DecimalNumber getSecondRatio() {
		return this.secondRatio;
	}
}
