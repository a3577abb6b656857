/*
 * Pairs a list of atom-count steps with an integer range whose minimum is at least 1. Being a
 * Selection, it can be passed as a spec. Two instances are equal when both the steps and the
 * bounds are equal.
 */
package com.miderix.chemistrygen.solver.steps;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.exercisegen.model.ElementList;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.Selection;

public class ExerciseSequence implements Selection {
    private final ElementList<AtomCount> steps;
    private final IntRange bounds;
    public ExerciseSequence(ElementList<AtomCount> steps,
            IntRange bounds) {
        Preconditions.checkNotNull(steps);
        Preconditions.checkNotNull(bounds);
        // Bounds starting at zero or below are rejected with IllegalArgumentException.
        Preconditions.checkArgument(bounds.getMin() >= 1);

        this.steps = steps;
        this.bounds = bounds;
    }
    public ElementList<AtomCount> getSteps() {
        return steps;
    }
    public IntRange getBounds() {
        return bounds;
    }
    @Override
    public boolean equals(Object o) {
        // Null and objects of other types return false before the identity shortcut is checked.
        if (o == null) {
            return false;
        }
        if (!(o instanceof ExerciseSequence)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        ExerciseSequence other = (ExerciseSequence) o;
        return other.steps.equals(steps) && other.bounds.equals(bounds);
    }
    @Override
    public int hashCode() {
        // Combines the hashes as 31·(31 + steps) + bounds. Because this uses the same two fields
        // as equals, equal objects always get equal hashes.
        int result = 31 + steps.hashCode();
        return 31 * result + bounds.hashCode();
    }
}
