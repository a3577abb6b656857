/*
 * A mass ratio question that passes a reaction, the known and unknown term positions and an amount
 * straight to StoichiometryTerm, adding no state of its own.
 */
package com.miderix.chemistrygen.massratio;

import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.solver.steps.StoichiometryTerm;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.model.Translatable;

public class MassRatioExercise extends StoichiometryTerm implements Translatable {
    public MassRatioExercise(Reaction equation, int leftIndex, int rightIndex, DecimalNumber amount) {
        super(equation, leftIndex, rightIndex, amount);
    }

    @Override
    public String getTextId() {
        return null;
    }

    @Override
    public String getText() {
        return null;
    }
}
