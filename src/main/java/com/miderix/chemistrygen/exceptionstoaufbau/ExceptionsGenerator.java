/*
 * Builds an ExceptionsQuestion by looking up every element whose atomic number lies in the
 * selection's range, keeping only those with an anomalous configuration in a WeightedList, and
 * taking one of them with next().
 */
package com.miderix.chemistrygen.exceptionstoaufbau;

import app.util.WeightedList;
import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.compound.ElementLookup;
import com.miderix.chemistrygen.core.exercises.elements.ElementRangeSettings;
import com.miderix.exercisegen.model.IntRange;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;

public class ExceptionsGenerator implements LabelResolver {
    @Override
    public Translatable resolve(Selection selection) {
        checkNotNull(selection);

        // Any Selection other than ElementRangeSettings fails on this cast.
        ElementRangeSettings options = (ElementRangeSettings) selection;

        IntRange range = options.getRange();

        WeightedList<Element> candidates = new WeightedList<>();
        // Both bounds are included, so the easy range 24 to 29 looks up six numbers: 24, 25, 26,
        // 27, 28 and 29.
        for (int atomicNumber = range.getMin(); atomicNumber <= range.getMax(); atomicNumber++) {
            Element element = new ElementLookup().findElementByNumber(atomicNumber);
            // Filtering here satisfies the check in the ExceptionsQuestion constructor.
            if (element.hasAnomalousConfiguration()) {
                candidates.add(element);
            }
        }
        // The range must hold at least one anomalous element for the list to have a candidate.
        Element element = candidates.next();
        return new ExceptionsQuestion(element);
    }
}
