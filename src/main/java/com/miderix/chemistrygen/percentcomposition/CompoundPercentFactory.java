/*
 * Turns a category selection into a random percent-composition problem. One category is picked
 * from the selection, a formula is generated in that category, and the compound is wrapped as the
 * problem.
 */
package com.miderix.chemistrygen.percentcomposition;

import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.mass_exercises.FormulaCategoryParams;
import com.miderix.chemistrygen.mass_exercises.FormulaGenerator;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;

public class CompoundPercentFactory implements LabelResolver {
    @Override
    public Translatable resolve(Selection selections) {
        checkNotNull(selections);

        // Throws ClassCastException for any selection that is not FormulaCategoryParams.
        FormulaCategoryParams params = (FormulaCategoryParams) selections;

        Compound compound = new FormulaGenerator(params.getCategories().pick()).generate();

        return new CompoundPercentProblem(compound);
    }
}
