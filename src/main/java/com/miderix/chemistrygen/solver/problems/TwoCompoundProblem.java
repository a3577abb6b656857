package com.miderix.chemistrygen.solver.problems;

import com.google.common.base.Preconditions;

import app.util.IntMath;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.formula.FormulaTerm;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.reaction.ReactionBuilder;
import com.miderix.exercisegen.model.Translatable;

import java.util.ArrayList;
import java.util.List;

// Immutable.
public abstract class TwoCompoundProblem implements Translatable {
    private final Element firstCompound;
    private final int firstAmount;
    private final Element secondCompound;
    private final int secondAmount;
    private final Reaction equation;
    public TwoCompoundProblem(Element firstCompound,
            int firstAmount, Element secondCompound, int secondAmount) {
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
     * Expects the first right-side term to be a Compound with at least two entries; the first
     * gives the first compound, the second gives the second.
     */
    public TwoCompoundProblem(Reaction equation) {
        Preconditions.checkNotNull(equation);
        this.equation = equation;

        Compound composition = (Compound) equation.getProducts().get(0).getSpecies();
        FormulaTerm entry0 = composition.getTerms().get(0);
        Element compound0 = (Element) entry0.getSubstance();
        this.firstCompound = compound0;
        // Amounts come from counts in the product composition, not from the arguments of the other
        // constructor.
        this.firstAmount = composition.getOxidationNumber(compound0);

        FormulaTerm entry1 = composition.getTerms().get(1);
        Element compound1 = (Element) entry1.getSubstance();
        this.secondCompound = compound1;
        this.secondAmount = composition.getOxidationNumber(compound1);
    }
    private Reaction buildEquation() {
        ReactionBuilder equationBuilder = new ReactionBuilder();
        equationBuilder.addReactant(firstCompound);
        equationBuilder.addReactant(buildSecondSide());
        equationBuilder.addProduct(buildFirstSide());
        return equationBuilder.build().balance();
    }
    private Compound buildSecondSide() {
        List<FormulaTerm> list = new ArrayList<FormulaTerm>();
        // The second compound always enters with count 2.
        list.add(new FormulaTerm(secondCompound, 2));
        return new Compound(list);
    }
    private Compound buildFirstSide() {
        // Dividing by the gcd gives the smallest whole-number ratio; amounts 4 and 6 give counts 3
        // and 2, crossed between the compounds.
        int gcd = IntMath.gcd(firstAmount, secondAmount);
        List<FormulaTerm> list = new ArrayList<FormulaTerm>();
        list.add(new FormulaTerm(firstCompound,
                secondAmount / gcd));
        list.add(new FormulaTerm(secondCompound, firstAmount / gcd));
        return new Compound(list);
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
    public Element getFirstCompound() {
        return firstCompound;
    }
    public Reaction getEquation() {
        return equation;
    }
    public Element getSecondCompound() {
        return secondCompound;
    }
    public int getSecondAmount() {
        return secondAmount;
    }
    public int getFirstAmount() {
        return firstAmount;
    }
}
