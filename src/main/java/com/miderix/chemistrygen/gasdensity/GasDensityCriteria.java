/*
 * Holds the set of atom-count categories a gas-density question may draw from, and gives it value
 * equality so two criteria with equal lists compare and hash alike.
 */
package com.miderix.chemistrygen.gasdensity;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.exercisegen.model.ElementList;
import com.miderix.exercisegen.model.Selection;

public class GasDensityCriteria implements Selection
{
    private final ElementList<AtomCount> moleculeTypes;

    public GasDensityCriteria(final ElementList<AtomCount> moleculeTypes)
    {
        // Null is rejected here, so equals and hashCode can use the list without null checks.
        Preconditions.checkNotNull(moleculeTypes);
        this.moleculeTypes = moleculeTypes;
    }

    public ElementList<AtomCount> getMoleculeTypes()
    {
        return moleculeTypes;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof GasDensityCriteria))
        {
            return false;
        }
        if (obj == this)
        {
            return true;
        }

        return ((GasDensityCriteria) obj).moleculeTypes.equals(moleculeTypes);
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Starting from 1 gives 31 + the list's hash, which matches equals because both use only
        // this list.
        result = prime * result + moleculeTypes.hashCode();
        return result;
    }
}
