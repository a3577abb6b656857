/*
 * Renders an ElectronConfigurationQuestion in three forms for the exercise framework: text is the
 * element in LaTeX notation, LaTeX is a configuration table built by ConfigTableFormatter, and
 * HTML is the element's electron configuration in plain notation. Each method first rejects null
 * with NullPointerException, then casts, so any other Translatable fails with ClassCastException.
 */
package com.miderix.chemistrygen.electronconfiguration;

import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.electron.ConfigTableFormatter;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

public class ElectronConfigurationFormatter implements TextFormatter {
    @Override
    public String formatText(Translatable translatable) {
        checkNotNull(translatable);

        ElectronConfigurationQuestion exerciseName = (ElectronConfigurationQuestion) translatable;
        return exerciseName.getElement().toLatexNotation();
    }

    @Override
    public String formatLatex(Translatable translatable) {
        checkNotNull(translatable);

        ElectronConfigurationQuestion exerciseName = (ElectronConfigurationQuestion) translatable;
        return new ConfigTableFormatter(exerciseName.getElement()).toLatex();
    }

    @Override
    public String formatHtml(Translatable translatable) {
        checkNotNull(translatable);

        ElectronConfigurationQuestion exerciseName = (ElectronConfigurationQuestion) translatable;
        // The HTML form shows the configuration itself, not the element notation that formatText
        // returns.
        return exerciseName.getElement().getElectronConfiguration().toPlainNotation();
    }
}
