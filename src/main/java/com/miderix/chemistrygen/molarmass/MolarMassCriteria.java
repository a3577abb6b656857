/*
 * Holds the selection for molar-mass questions: which atom-count categories a formula may come
 * from and the range of digit counts for the generated amount of substance. The factory picks one
 * category and one digit count from these, and equals and hashCode use both fields.
 */
package com.miderix.chemistrygen.molarmass;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.exercisegen.model.ElementList;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.Selection;

public class MolarMassCriteria implements Selection
{
    private final ElementList<AtomCount> moleculeTypes;
    private final IntRange amountDigitCountRange;

    public MolarMassCriteria(final ElementList<AtomCount> moleculeTypes, final IntRange amountDigitCountRange)
    {
        Preconditions.checkNotNull(moleculeTypes);
        // Single-atom categories are refused, so every selection built by MolarMassExercise must
        // leave SINGLE_ATOM out, including allowedCategories for the unspecified level.
        Preconditions.checkArgument(!moleculeTypes.contains(AtomCount.SINGLE_ATOM));
        Preconditions.checkNotNull(amountDigitCountRange);
        // Digit counts start at 1, and a range with a minimum of 0 or less throws
        // IllegalArgumentException.
        Preconditions.checkArgument(amountDigitCountRange.getMin() >= 1);

        this.moleculeTypes = moleculeTypes;
        this.amountDigitCountRange = amountDigitCountRange;
    }

    public ElementList<AtomCount> getMoleculeTypes()
    {
        return moleculeTypes;
    }

    public IntRange getAmountDigitCountRange()
    {
        return amountDigitCountRange;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof MolarMassCriteria))
        {
            return false;
        }
        if (obj == this)
        {
            return true;
        }

        final MolarMassCriteria other = (MolarMassCriteria) obj;
        return other.moleculeTypes.equals(moleculeTypes) && other.amountDigitCountRange.equals(amountDigitCountRange);
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + moleculeTypes.hashCode();
        // The result is 961 + 31 * listHash + rangeHash, built from the same two fields equals
        // compares.
        result = prime * result + amountDigitCountRange.hashCode();
        return result;
    }
}
