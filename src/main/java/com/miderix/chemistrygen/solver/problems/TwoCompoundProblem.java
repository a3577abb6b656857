/*
 * Holds two elements, each with a valence, and a balanced reaction that links them. The first
 * constructor takes the elements and valences and builds the reaction. The reactants are the first
 * element and a compound holding two of the second element. The product is a compound whose counts
 * are the valences crossed and reduced. The second constructor starts from an existing reaction
 * and reads the elements and valences back from its first product.
 */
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
    private final Element firstElement;
    private final int firstValence;
    private final Element secondElement;
    private final int secondValence;
    private final Reaction equation;
    public TwoCompoundProblem(Element firstElement,
            int firstValence, Element secondElement, int secondValence) {
        Preconditions.checkNotNull(firstElement);
        // Positive valences keep the gcd non-zero, so the divisions in buildFirstSide cannot
        // divide by zero.
        Preconditions.checkArgument(firstValence > 0);
        Preconditions.checkNotNull(secondElement);
        Preconditions.checkArgument(secondValence > 0);

        this.firstElement = firstElement;
        this.firstValence = firstValence;
        this.secondElement = secondElement;
        this.secondValence = secondValence;

        // Must run last, because buildEquation reads the four fields assigned above.
        this.equation = buildEquation();
    }
    /**
     * Expects the first right-side term to be a Compound with at least two entries; the first
     * gives the first element, the second gives the second.
     */
    public TwoCompoundProblem(Reaction equation) {
        Preconditions.checkNotNull(equation);
        this.equation = equation;

        // A first product that is not a Compound fails with ClassCastException. A compound with
        // fewer than two terms fails at the get(1) call below.
        Compound composition = (Compound) equation.getProducts().get(0).getSpecies();
        FormulaTerm entry0 = composition.getTerms().get(0);
        Element firstElement = (Element) entry0.getSubstance();
        this.firstElement = firstElement;
        // Valences come from the oxidation numbers in the product composition, not from the arguments of the other
        // constructor.
        this.firstValence = composition.getOxidationNumber(firstElement);

        FormulaTerm entry1 = composition.getTerms().get(1);
        Element secondElement = (Element) entry1.getSubstance();
        this.secondElement = secondElement;
        this.secondValence = composition.getOxidationNumber(secondElement);
    }
    /**
     * The builder receives unit terms only; the final balance() call supplies the coefficients of
     * the returned reaction.
     */
    private Reaction buildEquation() {
        ReactionBuilder equationBuilder = new ReactionBuilder();
        equationBuilder.addReactant(firstElement);
        equationBuilder.addReactant(buildSecondSide());
        equationBuilder.addProduct(buildFirstSide());
        return equationBuilder.build().balance();
    }
    private Compound buildSecondSide() {
        List<FormulaTerm> list = new ArrayList<FormulaTerm>();
        // The second element always enters with count 2.
        list.add(new FormulaTerm(secondElement, 2));
        return new Compound(list);
    }
    private Compound buildFirstSide() {
        // Dividing by the gcd gives the smallest whole-number ratio; valences 4 and 6 give counts 3
        // and 2, crossed between the elements.
        int gcd = IntMath.gcd(firstValence, secondValence);
        List<FormulaTerm> list = new ArrayList<FormulaTerm>();
        // With valences 3 and 2 the gcd is 1, so the first element gets count 2 and the second
        // gets count 3.
        list.add(new FormulaTerm(firstElement,
                secondValence / gcd));
        list.add(new FormulaTerm(secondElement, firstValence / gcd));
        return new Compound(list);
    }
    @Override
    public String getTextId() {
        return null;
    }
    @Override
    public String getText() {
        return null;
    }
    public Element getFirstElement() {
        return firstElement;
    }
    public Reaction getEquation() {
        return equation;
    }
    public Element getSecondElement() {
        return secondElement;
    }
    public int getSecondValence() {
        return secondValence;
    }
    public int getFirstValence() {
        return firstValence;
    }
}
