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

        // The draw is among the candidates whose atomic number lies in the range; with none,
        // randomElement throws IllegalArgumentException.
        ArrayList<Element> inRange = new ArrayList<>();
        for (Element candidate : set) {
            if (range.contains(candidate.getAtomicNumber()))
                inRange.add(candidate);
        }
        Element e = RandomUtils.randomElement(inRange);

        return new ShellsState(e);
    }

}
