package com.miderix.chemistrygen.exercise.quantumnumbers;

import com.miderix.chemistrygen.electron.OrbitalBoxDiagram;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;
import com.google.common.base.Preconditions;

/**
 * This class is responsible for rendering each case of the quantum numbers exercise.
 * Respectively, each case is handled:
 * <ol>
 * <li>Mark on diagram: Here the electron configuration is shown together with the quantum numbers.
 * <li>Write the quantum numbers: Here the diagram with the highlighted electron is shown.
 * </ol>
 */
public class QuantumNumbersRenderer implements TextFormatter {

    // Formats and renders the electron configuration for a given exercise setting.
    private String formatConfiguration(QuantumNumbersState state) {
        // This is the diagram with the chosen electron highlighted.
        OrbitalBoxDiagram diagram = new OrbitalBoxDiagram(state.getConfiguration());
        diagram.withHighlight(state.getQuantumNumbers());
        return diagram.toLatex();
    }

    @Override
    public String formatText(Translatable expression) {
        Preconditions.checkNotNull(expression);

        // The LaTeX array will be used to position the diagram above
        // the quantum numbers
        final QuantumNumbersState state = (QuantumNumbersState) expression;
        // In mark mode the diagram is drawn without a highlight, so the answer stays hidden, and
        // the quantum numbers are stacked beneath it in a one-column array.
        if (state.getMode().equals(QuantumNumbersMode.MARK_ON_DIAGRAM)) {
            String latex = "\\begin{array}{c}";
            latex += new OrbitalBoxDiagram(state.getConfiguration()).toLatex();
            latex += " \\\\ ";
            latex += state.getQuantumNumbers().toLatex();
            latex += "\\end{array}";
            return latex;
        }
        // In write mode the highlighted diagram is shown and the user supplies the numbers.
        return formatConfiguration(state);
    }

    @Override
    public String formatLatex(Translatable expression) {
        Preconditions.checkNotNull(expression);

        final QuantumNumbersState state = (QuantumNumbersState) expression;
        // This is always the highlighted, labelled diagram, whatever the mode.
        OrbitalBoxDiagram diagram = new OrbitalBoxDiagram(state.getConfiguration());
        diagram.withHighlight(state.getQuantumNumbers());

        diagram.withLabels();
        return diagram.toLatex();
    }

    @Override
    public String formatHtml(Translatable expression) {
        Preconditions.checkNotNull(expression);

        // Two modes: depending on which, a different representation is shown
        final QuantumNumbersState state = (QuantumNumbersState) expression;

        // If marking on the diagram, render the configuration with the highlight
        if (state.getMode().equals(QuantumNumbersMode.MARK_ON_DIAGRAM)) {
            // formatHtml shows the other half of what formatText shows: the highlight in mark mode
            // and the numbers in write mode.
            return formatConfiguration(state);
        }

        // Otherwise, simply render the highlighted quantum numbers
        return state.getQuantumNumbers().toLatex();
    }

}
