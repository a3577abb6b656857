/*
 * Renders an ExceptionsQuestion in three forms: text is the element in LaTeX notation, LaTeX is a
 * configuration table built by ConfigTableFormatter, and HTML is the stored electron configuration
 * in plain notation. Each method rejects null with NullPointerException and fails with
 * ClassCastException on any other Translatable.
 */
package com.miderix.chemistrygen.exceptionstoaufbau;

import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.electron.ConfigTableFormatter;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

public class ExceptionsFormatter implements TextFormatter {
    @Override
    public String formatText(Translatable translatable) {
        checkNotNull(translatable);

        ExceptionsQuestion exerciseName = (ExceptionsQuestion) translatable;
        return exerciseName.getElement().toLatexNotation();
    }

    @Override
    public String formatLatex(Translatable translatable) {
        checkNotNull(translatable);

        ExceptionsQuestion exerciseName = (ExceptionsQuestion) translatable;
        return new ConfigTableFormatter(exerciseName.getElement()).toLatex();
    }

    @Override
    public String formatHtml(Translatable translatable) {
        checkNotNull(translatable);

        ExceptionsQuestion exerciseName = (ExceptionsQuestion) translatable;
        // The configuration is the one stored on Element, the form ExceptionsTopic shows as the
        // real one, not the AufbauDistributor prediction.
        return exerciseName.getElement().getElectronConfiguration().toPlainNotation();
    }
}
