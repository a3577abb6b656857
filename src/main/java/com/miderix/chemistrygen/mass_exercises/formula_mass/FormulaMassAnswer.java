/*
 * Wraps the compound of one formula mass exercise. Both text methods return null, so anything
 * shown to the user comes from the compound itself, for example through FormulaMassFormatter.
 */
package com.miderix.chemistrygen.mass_exercises.formula_mass;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.model.Translatable;

public class FormulaMassAnswer implements Translatable {
    private final Compound formula;
    public FormulaMassAnswer( Compound formula) {
        Preconditions.checkNotNull(formula);
        this.formula = formula;
    }
    @Override
    public String getTextId() {
        return null;
    }
    @Override
    public String getText() {
        return null;
    }
    public Compound getFormula() {
        return formula;
    }
}
