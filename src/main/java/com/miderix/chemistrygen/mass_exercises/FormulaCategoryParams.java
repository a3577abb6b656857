/*
 * Holds the atom-count categories that a formula mass exercise may draw from; the factory picks
 * one of them for each exercise.
 */
package com.miderix.chemistrygen.mass_exercises;

import com.google.common.base.Preconditions;

import com.miderix.exercisegen.model.ElementList;
import com.miderix.exercisegen.model.Selection;

public class FormulaCategoryParams implements Selection {
    private final ElementList<AtomCount> categories;

    /**
     * Constructor of FormulaCategoryParams
     */
    public FormulaCategoryParams(ElementList<AtomCount> categories) {
        Preconditions.checkNotNull(categories);
        // This matches FormulaGenerator's own check, so a selection that passes here never makes
        // the generator throw.
        Preconditions.checkArgument(!categories.contains(AtomCount.SINGLE_ATOM));
        this.categories = categories;
    }

    public ElementList<AtomCount> getCategories() {
        return categories;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) { return false; }
        if (!(other instanceof FormulaCategoryParams)) { return false; }
        if (other == this) { return true; }
        return ((FormulaCategoryParams) other).categories.equals(categories);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which compares only the categories.
        return 31 + categories.hashCode();
    }
}
