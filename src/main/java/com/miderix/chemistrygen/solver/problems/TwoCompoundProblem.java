package com.miderix.chemistrygen.solver.problems;

import com.google.common.base.Preconditions;

import app.util.IntMath;
import com.miderix.chemistrygen.core.chem.Compound;
import com.miderix.chemistrygen.core.chem.formula.Composition;
import com.miderix.chemistrygen.core.chem.formula.CompoundCount;
import com.miderix.chemistrygen.core.chem.reaction.Equation;
import com.miderix.chemistrygen.core.chem.reaction.EquationBuilder;
import com.miderix.exercisegen.model.Translatable;

import java.util.ArrayList;
import java.util.List;

// Immutable.
public abstract class TwoCompoundProblem implements Translatable {
    private final Compound firstCompound;
    private final int firstAmount;
    private final Compound secondCompound;
    private final int secondAmount;
    private final Equation equation;
    public TwoCompoundProblem(Compound firstCompound,
            int firstAmount, Compound secondCompound, int secondAmount) {
        Preconditions.checkNotNull(firstCompound);
        Preconditions.checkArgument(firstAmount > 0);
        Preconditions.checkNotNull(secondCompound);
        Preconditions.checkArgument(secondAmount > 0);

        this.firstCompound = firstCompound;
        this.firstAmount = firstAmount;
        this.secondCompound = secondCompound;
        this.secondAmount = secondAmount;

        // Built last because it reads all four fields set above.
        this.equation = buildEquation();
    }
    /**
     * Expects the first right-side term to be a Composition with at least two entries; the first
     * gives the first compound, the second gives the second.
     */
    public TwoCompoundProblem(Equation equation) {
        Preconditions.checkNotNull(equation);
        this.equation = equation;

        Composition composition = (Composition) equation.rightTerms().get(0).substance();
        CompoundCount entry0 = composition.entries().get(0);
        Compound compound0 = (Compound) entry0.compound();
        this.firstCompound = compound0;
        // Amounts come from counts in the product composition, not from the arguments of the other
        // constructor.
        this.firstAmount = composition.countOf(compound0);

        CompoundCount entry1 = composition.entries().get(1);
        Compound compound1 = (Compound) entry1.compound();
        this.secondCompound = compound1;
        this.secondAmount = composition.countOf(compound1);
    }
    private Equation buildEquation() {
        EquationBuilder equationBuilder = new EquationBuilder();
        equationBuilder.addCompound(firstCompound);
        equationBuilder.addSide(buildSecondSide());
        equationBuilder.addProducts(buildFirstSide());
        return equationBuilder.build().create();
    }
    private Composition buildSecondSide() {
        List<CompoundCount> list = new ArrayList<CompoundCount>();
        // The second compound always enters with count 2.
        list.add(new CompoundCount(secondCompound, 2));
        return new Composition(list);
    }
    private Composition buildFirstSide() {
        // Dividing by the gcd gives the smallest whole-number ratio; amounts 4 and 6 give counts 3
        // and 2, crossed between the compounds.
        int gcd = IntMath.gcd2(firstAmount, secondAmount);
        List<CompoundCount> list = new ArrayList<CompoundCount>();
        list.add(new CompoundCount(firstCompound,
                secondAmount / gcd));
        list.add(new CompoundCount(secondCompound, firstAmount / gcd));
        return new Composition(list);
    }
    @Override
    public String getTextId() {
        // Both text accessors return null for this type.
        return null;
    }
    @Override
    public String getText() {
        return null;
    }
    public Compound getFirstCompound() {
        return firstCompound;
    }
    public Equation getEquation() {
        return equation;
    }
    public Compound getSecondCompound() {
        return secondCompound;
    }
    public int getSecondAmount() {
        return secondAmount;
    }
    public int getFirstAmount() {
        return firstAmount;
    }
}
