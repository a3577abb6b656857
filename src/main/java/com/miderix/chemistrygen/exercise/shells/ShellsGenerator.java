package com.miderix.chemistrygen.exercise.shells;

import app.util.RandomUtils;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.compound.ElementLookup;
import com.miderix.chemistrygen.core.exercises.elements.ElementRangeSettings;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * This class is responsible for generating a model set for the series of
 * shells and subshells exercises.
 */
public class ShellsGenerator implements LabelResolver {

    @Override
    public ShellsState resolve(Selection selection) {
        Preconditions.checkNotNull(selection);

        // Attempt to create an element from the selection range.
        final ElementRangeSettings eRange = ((ElementRangeSettings) selection);
        final IntRange range = eRange.getRange();

        // Collect the candidate elements and pick one within the selection range.
        ArrayList<Element> set = new ArrayList<>();
        // The candidates are only s-block and group 13 elements.
        set.addAll(Arrays.asList(new ElementLookup().getSBlockElements()));
        set.addAll(Arrays.asList(new ElementLookup().getElementsFromGroup13()));

        Element e;

        // The draw repeats until the atomic number lies in the range. Each miss leaves the set, so a
        // range with no candidate ends in IllegalArgumentException from randomElement.
        do {
            e = RandomUtils.randomElement(set);
        } while (!range.contains(e.getAtomicNumber()) && set.remove(e));

        return new ShellsState(e);
    }

}
