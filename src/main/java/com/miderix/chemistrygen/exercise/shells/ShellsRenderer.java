package com.miderix.chemistrygen.exercise.shells;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.electron.ElectronConfig;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;
import com.google.common.base.Preconditions;

/**
 * This class is responsible for rendering the shells and subshells exercise.
 */
public class ShellsRenderer implements TextFormatter {

    // Returns the subshell row for this exercise. This row shows the utilized
    // orbitals from the noble gas abbreviated electron configuration.
    private String formatSubshellRows(Element element, Element noblegasElement) {
        ElectronConfig econfig = element.getElectronConfiguration();

        StringBuilder latex = new StringBuilder();
        latex.append(element.toLatexNotation());
        latex.append(": & ");

        // Append the noble gas next to the abbreviated electron configuration
        latex.append("\\left[ ");
        // Only the symbol goes inside the brackets, while the row label uses toLatexNotation.
        latex.append(noblegasElement.toLatexSymbol());
        latex.append(" \\right]");
        latex.append(" & ");

        // Ignore the first shell as it is handled by the noble gas
        final ElectronConfig noblegasCfg = noblegasElement.getElectronConfiguration();
        for (int n = 1; n < econfig.getShellCount(); ++n) {
            String shellNotation = econfig.toShellNotation(n);
            // Shells the noble gas lacks get an empty prefix, so their whole notation is kept.
            final String ngasCfgText = n < noblegasCfg.getShellCount()
                    ? noblegasCfg.toShellNotation(n) : "";

            // Remove the noble gas prefix from the configuration
            final String shortenedCfg
                    = shellNotation.substring(ngasCfgText.length());

            // An empty remainder means this shell adds nothing beyond the core, so only a column
            // separator is written.
            if (!shortenedCfg.isEmpty()) {
                latex.append("\\multicolumn{1}{r}{");
                latex.append(shortenedCfg);
                latex.append("}");
                // A filled cell is followed by a column separator unless it is the last one.
                if (n < econfig.getShellCount() - 1)
                    latex.append(" & ");
            } else {
                latex.append(" & ");
            }
        }

        return latex.toString();
    }

    // Returns the electron configuration row for a given element.
    private String formatNumberRow(Element element) {
        ElectronConfig econfig = element.getElectronConfiguration();

        StringBuilder latex = new StringBuilder();
        latex.append(element.toLatexNotation());
        latex.append(":");
        // There is one column per shell after the label column, matching the column spec built in
        // formatLatex.
        for (int n = 0; n < econfig.getShellCount(); ++n) {
            latex.append(" & ");
            latex.append(econfig.toShellNotation(n));
        }

        return latex.toString();
    }

    // Returns the n shell row.
    // This shows the shell labels.
    private String formatSymbolRow(Element element) {
        ElectronConfig econfig = element.getElectronConfiguration();

        StringBuilder latex = new StringBuilder();
        latex.append(element.toLatexNotation());
        latex.append(":");
        for (int n = 0; n < econfig.getShellCount(); ++n) {
            latex.append(" & ");
            latex.append(econfig.toShellLabel(n));
        }

        return latex.toString();
    }

    @Override
    public String formatText(Translatable expression) {
        Preconditions.checkNotNull(expression);
        final ShellsState state = (ShellsState) expression;
        // The text view names the element only.
        return state.getElement().toLatexNotation();
    }

    @Override
    public String formatLatex(Translatable expression) {
        Preconditions.checkNotNull(expression);
        // The latex numbers array is made of the following rows:
        // 1. Shell row.
        // 2. Electron configuration row.
        // 3. Noble gas electron configuration row.
        // 4. Subshell representation row.
        final ShellsState state = (ShellsState) expression;
        ElectronConfig econfig = state.getElement().getElectronConfiguration();
        StringBuilder latex = new StringBuilder();
        // The column spec is r for the label column plus one l per shell; for example, three
        // shells give {rlll}.
        latex.append("\\begin{array}{r");
        for (int n = 0; n < econfig.getShellCount(); ++n) {
            latex.append("l");
        }
        latex.append("}");
        latex.append(formatSymbolRow(state.getElement()));
        latex.append(" \\\\ ");
        latex.append(formatNumberRow(state.getElement()));

        // The noble gas rows appear only when a core exists; otherwise the array ends after two
        // rows.
        Element noblegasElement = econfig.getNobleGasCore();
        // Check to see if a noble gas element is used for the electron configuration
        if (noblegasElement != null) {
            latex.append(" \\\\ ");
            latex.append(formatNumberRow(noblegasElement));
            latex.append(" \\\\ ");
            latex.append(formatSubshellRows(state.getElement(), noblegasElement));
        }

        latex.append("\\end{array}");
        return latex.toString();
    }

    @Override
    public String formatHtml(Translatable expression) {
        Preconditions.checkNotNull(expression);
        // For HTML formatting, show the noble gas notation of the electron configuration
        final ShellsState state = (ShellsState) expression;
        ElectronConfig econfig = state.getElement().getElectronConfiguration();
        // HTML shows only the noble gas notation, not the table.
        return econfig.toNobleGasNotation();
    }

}
