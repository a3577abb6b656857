/*
 * Immutable problem value that pairs a non-null electron configuration with a flag telling
 * formatters whether to show it as a diagram.
 */
package com.miderix.chemistrygen.core.exercises.elements.boxdiagrams;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.electron.ElectronConfig;
import com.miderix.exercisegen.model.Translatable;

public class ElectronConfigItem
        implements Translatable {

    private final ElectronConfig config;
    private final boolean showDiagram;

    public ElectronConfigItem(ElectronConfig config, boolean showDiagram) {
        // A null config throws NullPointerException, so getConfig never returns null.
        Preconditions.checkNotNull(config);

        this.config = config;
        this.showDiagram = showDiagram;
    }

    @Override
    public String getTextId() {
        // Returns null; getText supplies to_diagram or to_configuration according to the flag.
        return null;
    }

    @Override
    public String getText() {
        return isDiagram()
                ? "to_diagram"
                : "to_configuration";
    }

    public ElectronConfig getConfig() {
        return config;
    }

    public boolean isDiagram() {
        return showDiagram;
    }
}
