/*
 * Renders an ElectronConfigItem in three output forms, choosing between plain notation and a box
 * diagram by the item's flag. Each method casts its argument, so passing any other Translatable
 * throws ClassCastException.
 */
package com.miderix.chemistrygen.core.exercises.elements.boxdiagrams;

import com.google.common.base.Preconditions;

import com.miderix.chemistrygen.electron.OrbitalBoxDiagram;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

public class ElectronConfigFormatter
        implements TextFormatter {

    @Override
    public String formatText(Translatable translatable) {
        Preconditions.checkNotNull(translatable);

        ElectronConfigItem electronConfigItem =
                (ElectronConfigItem) translatable;

        // A diagram item yields plain notation here and any other item yields the diagram LaTeX,
        // which is the reverse of the choice formatHtml makes.
        if (electronConfigItem.isDiagram())
            return electronConfigItem.getConfig().toPlainNotation();

        OrbitalBoxDiagram diagram = new OrbitalBoxDiagram(electronConfigItem.getConfig());

        return diagram.toLatex();
    }

    @Override
    public String formatLatex(Translatable translatable) {
        Preconditions.checkNotNull(translatable);

        ElectronConfigItem electronConfigItem =
                (ElectronConfigItem) translatable;

        // Ignores isDiagram: the LaTeX form is always the labelled diagram.
        OrbitalBoxDiagram diagram = new OrbitalBoxDiagram(electronConfigItem.getConfig());

        diagram.withLabels();

        return diagram.toLatex();
    }

    @Override
    public String formatHtml(Translatable translatable) {
        Preconditions.checkNotNull(translatable);

        ElectronConfigItem electronConfigItem =
                (ElectronConfigItem) translatable;

        // Diagram items yield diagram LaTeX; all other items yield plain notation.
        if (electronConfigItem.isDiagram())
            return new OrbitalBoxDiagram(electronConfigItem.getConfig()).toLatex();
        else
            return electronConfigItem.getConfig().toPlainNotation();
    }
}
