/*
 * Turns a FormulaCategoryParams selection into an answer: it picks one allowed category, generates
 * a random catalog compound that matches it, and wraps that compound in a FormulaMassAnswer.
 */
package com.miderix.chemistrygen.mass_exercises.formula_mass;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.chemistrygen.mass_exercises.FormulaCategoryParams;
import com.miderix.chemistrygen.mass_exercises.FormulaGenerator;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;

public class FormulaMassFactory implements LabelResolver {
    @Override
    public FormulaMassAnswer resolve(Selection selection) {
        Preconditions.checkNotNull(selection);
        // Any other Selection type fails this cast with a ClassCastException.
        final FormulaCategoryParams category_selection = (FormulaCategoryParams) selection;
        final AtomCount category = category_selection.getCategories().pick();
        final Compound formula = new FormulaGenerator(category).generate();
        return new FormulaMassAnswer(formula);
    }
}
