package com.miderix.chemistrygen.solver.steps;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.core.chem.formula.Formula;
import com.miderix.chemistrygen.core.chem.reaction.Equation;
import com.miderix.chemistrygen.core.chem.reaction.Term;
import com.miderix.exercisegen.base.math.Fraction;

import java.util.List;

// Two distinct terms of a valid equation, with a non-zero ratio
// applied to their weights.
public abstract class StoichiometryTerm {
    private final Equation equation;
    private final int leftIndex;
    private final int rightIndex;
    private final Fraction ratio;
    public StoichiometryTerm(Equation equation, int leftIndex,
            int rightIndex, Fraction ratio) {
        Preconditions.checkNotNull(equation);
        Preconditions.checkArgument(equation.isValid());
        // Indices are flat across both sides: left terms come first, then right terms offset by
        // the left-side count.
        Preconditions.checkElementIndex(leftIndex, countTerms(equation));
        Preconditions.checkElementIndex(rightIndex, countTerms(equation));
        // The two terms must differ, so a step always relates two separate species.
        Preconditions.checkArgument(leftIndex != rightIndex);
        Preconditions.checkNotNull(ratio);
        // A zero ratio would make every computed amount zero.
        Preconditions.checkArgument(!ratio.equals(Fraction.of(0)));

        this.equation = equation;
        this.leftIndex = leftIndex;
        this.rightIndex = rightIndex;
        this.ratio = ratio;
    }
    private int countTerms(Equation equation) {
        return equation.leftTerms().size() + equation.rightTerms().size();
    }
    public Formula getLeftSpecies() {
        return termAt(leftIndex).substance();
    }
    public int getLeftIndex() {
        return leftIndex;
    }
    public Fraction getLeftAmount() {
        return computeAmount(leftIndex);
    }
    /**
     * Amount is the ratio times the term's weight; with ratio 1/2 and weight 36 this gives 18.
     */
    protected Fraction computeAmount(int index) {
        int weight = weightAt(index);
        return ratio.multiply(Fraction.of(weight));
    }
    public Fraction getRightAmount() {
        return computeAmount(rightIndex);
    }
    public int getLeftWeight() {
        return weightAt(leftIndex);
    }
    /**
     * Weight is molar mass times coefficient, so 2 H2O with molar mass 18 weighs 36.
     */
    protected int weightAt(int index) {
        Term term = termAt(index);
        return term.substance().molarMass() * term.coefficient();
    }
    public int getRightWeight() {
        return weightAt(rightIndex);
    }
    public Fraction getRatio() {
        return ratio;
    }
    protected Term termAt(int index) {
        List<Term> list;
        if (isLeftTerm(index)) {
            list = equation.leftTerms();
        } else {
            list = equation.rightTerms();
            // Converts the flat index into a position within the right-side list.
            index -= equation.leftTerms().size();
        }
        return list.get(index);
    }
    public Equation getEquation() {
        return equation;
    }
    public Formula getRightSpecies() {
        return termAt(rightIndex).substance();
    }
    public int getRightIndex() {
        return rightIndex;
    }
    /**
     * Throws IndexOutOfBoundsException for an index outside both sides rather than returning
     * false.
     */
    public boolean isRightTerm(int index) {
        Preconditions.checkElementIndex(index, countTerms(equation));
        return index >= equation.leftTerms().size();
    }
    public boolean isLeftTerm(int index) {
        Preconditions.checkElementIndex(index, countTerms(equation));
        return index < equation.leftTerms().size();
    }
}
