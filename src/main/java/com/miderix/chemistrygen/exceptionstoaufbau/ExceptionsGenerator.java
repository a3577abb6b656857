package com.miderix.chemistrygen.exceptionstoaufbau;

import static b.c.b.a.e.h;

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
        h(selection);

        ElementRangeSettings options = (ElementRangeSettings) selection;

        IntRange range = options.getRange();

        b.a.a.c_2 candidates = new b.a.a.c_2<>();
        // Both range bounds are inclusive. Every atomic number is looked up and only anomalous
        // elements are kept. For example, the easy range checks 24 through 29.
        for (int atomicNumber = range.getMin(); atomicNumber <= range.getMax(); atomicNumber++) {
            Element element = new ElementLookup().findElementByNumber(atomicNumber);
            if (element.hasAnomalousConfiguration()) {
                candidates.a(element);
            }
        }
        // The element is taken from the anomalous candidates only, so the range needs at least one
        // of them.
        Element element = (Element) candidates.c();
        return new ExceptionsQuestion(element);
    }
}
