/*
 * Turns an ElementRangeSettings selection into an ElectronConfigurationQuestion by picking
 * elements from the selection's range until one has a regular configuration, so the question never
 * holds an anomalous element.
 */
package com.miderix.chemistrygen.electronconfiguration;

import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.core.exercises.elements.ElementPicker;
import com.miderix.chemistrygen.core.exercises.elements.ElementRangeSettings;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;

public class ElectronConfigurationGenerator implements LabelResolver {
    @Override
    public Translatable resolve(Selection selection) {
        checkNotNull(selection);

        // The cast means any Selection other than ElementRangeSettings fails with
        // ClassCastException.
        ElementRangeSettings options = (ElementRangeSettings) selection;

        // Pick again until the element has a regular configuration
        Element element;
        // The loop ends only once the picker returns a non-anomalous element, so the range must
        // contain at least one.
        do {
            element = new ElementPicker(options).pickElement();
        } while (element.hasAnomalousConfiguration());

        return new ElectronConfigurationQuestion(element);
    }
}
