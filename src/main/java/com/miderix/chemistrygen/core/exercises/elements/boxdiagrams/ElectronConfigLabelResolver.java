/*
 * Turns a difficulty Selection into a problem: it picks a weighted random element inside the
 * range, takes that element's electron configuration, and pairs it with a random diagram flag.
 */
package com.miderix.chemistrygen.core.exercises.elements.boxdiagrams;

import com.google.common.base.Preconditions;

import app.util.RandomUtils;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.core.exercises.elements.ElementPicker;
import com.miderix.chemistrygen.core.exercises.elements.ElementRangeSettings;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;

public class ElectronConfigLabelResolver
        implements LabelResolver {

    @Override
    public Translatable resolve(Selection selection) {
        Preconditions.checkNotNull(selection);

        // Only ElementRangeSettings is accepted; any other Selection throws ClassCastException.
        ElementRangeSettings elementRange = (ElementRangeSettings) selection;

        // A new picker on each call reads the range bounds afresh.
        ElementPicker picker = new ElementPicker(elementRange);

        Element element = picker.pickElement();

        return new ElectronConfigItem(
                element.getElectronConfiguration(),
                RandomUtils.nextBoolean());
    }
}
