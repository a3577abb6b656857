/*
 * Treats an equation's terms as one flat sequence, reactants first and then products. It picks two
 * distinct positions from that sequence. A term's weight is its species' molar mass times its
 * coefficient. Its amount is the ratio times that weight. The constructor rejects unbalanced
 * equations, out-of-range or equal indexes, and a zero ratio, each with an exception.
 */
package com.miderix.chemistrygen.solver.steps;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.formula.Substance;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.reaction.Term;
import com.miderix.exercisegen.decimal.DecimalNumber;

import java.util.List;

// Two distinct terms of a valid equation, with a non-zero ratio
// applied to their weights.
public abstract class StoichiometryTerm {
    private final Reaction equation;
    private final int leftIndex;
    private final int rightIndex;
    private final DecimalNumber ratio;
    public StoichiometryTerm(Reaction equation, int leftIndex,
            int rightIndex, DecimalNumber ratio) {
        Preconditions.checkNotNull(equation);
        Preconditions.checkArgument(equation.isBalanced());
        // Valid indexes run from 0 to reactants plus products minus 1; anything outside that range
        // throws IndexOutOfBoundsException.
        Preconditions.checkElementIndex(leftIndex, countTerms(equation));
        Preconditions.checkElementIndex(rightIndex, countTerms(equation));
        Preconditions.checkArgument(leftIndex != rightIndex);
        Preconditions.checkNotNull(ratio);
        // The ratio is compared with zero only after its trailing zeros are stripped.
        Preconditions.checkArgument(!ratio.stripTrailingZeros().equals(DecimalNumber.fromInt(0)));

        this.equation = equation;
        this.leftIndex = leftIndex;
        this.rightIndex = rightIndex;
        this.ratio = ratio;
    }
    private int countTerms(Reaction equation) {
        return equation.getReactants().size() + equation.getProducts().size();
    }
    public Substance getLeftSpecies() {
        return termAt(leftIndex).getSpecies();
    }
    public int getLeftIndex() {
        return leftIndex;
    }
    public DecimalNumber getLeftAmount() {
        return computeAmount(leftIndex);
    }
    /**
     * For example, a weight of 36 with a ratio of 0.5 gives an amount of 18.
     */
    protected DecimalNumber computeAmount(int index) {
        int weight = weightAt(index);
        return ratio.multiply(DecimalNumber.fromInt(weight));
    }
    public DecimalNumber getRightAmount() {
        return computeAmount(rightIndex);
    }
    public int getLeftWeight() {
        return weightAt(leftIndex);
    }
    /**
     * For example, molar mass 18 with coefficient 2 gives 36. The int product is not checked for
     * overflow.
     */
    protected int weightAt(int index) {
        Term term = termAt(index);
        return term.getSpecies().getMolarMass() * term.getCoefficient();
    }
    public int getRightWeight() {
        return weightAt(rightIndex);
    }
    public DecimalNumber getRatio() {
        return ratio;
    }
    /**
     * With 2 reactants and 2 products, index 3 maps to products.get(1). isLeftTerm checks the
     * range first, so bad indexes throw IndexOutOfBoundsException.
     */
    protected Term termAt(int index) {
        List<Term> list;
        if (isLeftTerm(index)) {
            list = equation.getReactants();
        } else {
            list = equation.getProducts();
            index -= equation.getReactants().size();
        }
        return list.get(index);
    }
    public Reaction getEquation() {
        return equation;
    }
    public Substance getRightSpecies() {
        return termAt(rightIndex).getSpecies();
    }
    public int getRightIndex() {
        return rightIndex;
    }
    /**
     * For any valid index, exactly one of isRightTerm and isLeftTerm returns true.
     */
    public boolean isRightTerm(int index) {
        Preconditions.checkElementIndex(index, countTerms(equation));
        return index >= equation.getReactants().size();
    }
    public boolean isLeftTerm(int index) {
        Preconditions.checkElementIndex(index, countTerms(equation));
        return index < equation.getReactants().size();
    }
}
