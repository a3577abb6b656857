/*
 * Sorts substances into atom-count categories for the mass exercises, with a fallback category for
 * a substance that no test matches.
 */
package com.miderix.chemistrygen.mass_exercises;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.formula.Substance;

/**
 * Categories are tested in declaration order by categoryOf, so the first one that matches wins.
 * SINGLE_ATOM and TWO_ATOMS test getAtomCount() for exactly 1 and 2.
 */
public enum AtomCount {
    SINGLE_ATOM {
        @Override
        public boolean matches(Substance substance) {
            Preconditions.checkNotNull(substance);
            return substance.getAtomCount() == 1;
        }
    }, TWO_ATOMS {
        @Override
        public boolean matches(Substance substance) {
            Preconditions.checkNotNull(substance);
            return substance.getAtomCount() == 2;
        }
    }, MORE_THAN_TWO_ATOMS {
        @Override
        public boolean matches(Substance substance) {
            Preconditions.checkNotNull(substance);
            // Leaving out bracketed formulas keeps this category apart from FORMULA_WITH_BRACKETS.
            // Without that exclusion, a bracketed compound with more than two atoms would stop
            // here in categoryOf, because this constant is tested first.
            return substance.getAtomCount() > 2 && !FORMULA_WITH_BRACKETS.matches(substance);
        }
    }, FORMULA_WITH_BRACKETS {
        @Override
        public boolean matches(Substance substance) {
            Preconditions.checkNotNull(substance);
            // A bracketed formula with an atom count of 1 or 2 is still classified as SINGLE_ATOM
            // or TWO_ATOMS by categoryOf, because those two are tested earlier.
            return substance instanceof Compound && ((Compound) substance).hasNonElements();
        }
    };
    public abstract boolean matches(Substance substance);

    public static AtomCount categoryOf(Substance substance) {
        for (AtomCount category : AtomCount.values()) {
            if (category.matches(substance)) {
                return category;
            }
        }
        // Reached only when getAtomCount() is below 1 and the substance is not a Compound with
        // non-element parts.
        return MORE_THAN_TWO_ATOMS;
    }

    public static AtomCount[] allowedCategories() {
        // SINGLE_ATOM is left out here, and both FormulaCategoryParams and FormulaGenerator reject
        // it.
        return new AtomCount[]{ TWO_ATOMS, MORE_THAN_TWO_ATOMS, FORMULA_WITH_BRACKETS };
    }
}
