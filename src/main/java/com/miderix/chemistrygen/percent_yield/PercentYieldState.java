/*
 * Holds a percent yield problem: a StoichiometryTerm over an equation, a reactant index, a product
 * index and the reactant amount, plus the produced product mass. The constructor rejects indices
 * that are not left or right terms, and any produced mass that is not below the theoretical one.
 * getPercentYield divides the produced mass by the theoretical mass.
 */
package com.miderix.chemistrygen.percent_yield;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.solver.steps.StoichiometryTerm;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.model.Translatable;

public class PercentYieldState extends StoichiometryTerm implements Translatable {

    // грамосовете произведен продукт, който трябва да получим в условието
    private final DecimalNumber productMass;

    public PercentYieldState(Reaction equation,
                             int leftIndex,
                             int rightIndex,
                             DecimalNumber leftAmount,
                             DecimalNumber productMass) {
        super(equation, leftIndex, rightIndex, leftAmount);
        Preconditions.checkArgument(isLeftTerm(leftIndex));
        Preconditions.checkArgument(isRightTerm(rightIndex));
        Preconditions.checkNotNull(productMass);
        // количеството произведен продукт е винаги по-малко от теоретичното
        Preconditions.checkArgument(productMass.integerPart() < getRightAmount().integerPart());

        this.productMass = productMass;
    }

    @Override
    public String getTextId() {
        return null;
    }

    @Override
    public String getText() {
        return null;
    }

    public DecimalNumber getProductMass() {
        return productMass;
    }

    public int getPercentYield() {
        // вместо x / y * 100 записваме x * 100 / y
        return productMass.shift(2).divide(getRightAmount(), 0).integerPart();
    }
}
