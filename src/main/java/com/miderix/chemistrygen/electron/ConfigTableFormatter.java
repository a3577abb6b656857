/*
 * Builds a two-column LaTeX array that shows step by step how an element's electrons fill its
 * subshells. toLatex computes an Aufbau configuration from the element's atomic number and writes
 * one line per filling step with the electrons still left. When the element is anomalous, it then
 * adds the element's stored configuration in filling order. It ends with plain lines for the
 * element and for its noble gas core, and the element's core form.
 */
package com.miderix.chemistrygen.electron;

import com.miderix.chemistrygen.compound.Element;
import com.google.common.base.Preconditions;

public class ConfigTableFormatter {

    /**
     * The element the table describes; its stored configuration feeds the closing lines.
     */
    private final Element nobleGas;

    public ConfigTableFormatter(Element nobleGas) {
        Preconditions.checkNotNull(nobleGas);
        this.nobleGas = nobleGas;
    }

    /**
     * Walks the subshells in filling order, writing one line per subshell with
     * the remaining electron count and the configuration built so far.
     */
    private String formatRows(ElectronConfig config) {
        StringBuilder out = new StringBuilder();

        // Start of the next diagonal; shell and subshell advance alternately.
        class Transform {
            private int row = 0;
            private int column = 0;

            public void apply(boolean even) {
                if (even) {
                    row++;
                } else {
                    column++;
                }
            }
        }

        Transform transform = new Transform();
        // The outer loop stops once the remaining count reaches zero, so no subshell past the last
        // filled one is read. For 10 electrons the lines are e = 10 with 1s², e = 8 with 1s²2s²,
        // and e = 6 with 1s²2s²2p⁶.
        int electrons = config.getTotalElectrons();
        // Grows across iterations, so each line shows the whole configuration up to that subshell.
        StringBuilder config2 = new StringBuilder();
        for (boolean even = true; electrons > 0; even = !even) {
            for (int row = transform.row, column = transform.column; column >= 0
                    && electrons > 0; row++, column--) {
                out.append("e = ");
                out.append(electrons);
                out.append(" & ");

                int occupancy = config.getOccupancy(row, column);
                config2.append(ConfigNotationFormatter.formatSubshell(row, column, occupancy));
                out.append(config2);
                out.append(" \\\\ ");
                electrons -= occupancy;
            }

            transform.apply(even);
        }

        return out.toString();
    }

    /**
     * Like formatCoreLineFor, but writes the stored configuration in noble-gas-core form.
     */
    private String formatCoreLine() {
        StringBuilder out = new StringBuilder();
        out.append(nobleGas.toLatexNotation());
        out.append(": & ");

        ConfigNotationFormatter formatter = new ConfigNotationFormatter(
                nobleGas.getElectronConfiguration());

        out.append(formatter.toNobleGasNotation());
        return out.toString();
    }

    /**
     * Lists the element's stored configuration in the same diagonal order after a "+ &" lead-in
     * cell.
     */
    private String formatOrbitalRow() {
        ElectronConfig coreConfig = nobleGas.getElectronConfiguration();

        StringBuilder out = new StringBuilder();

        // Start of the next diagonal; shell (column) and subshell (row) advance alternately.
        class Transform {
            private int row = 0;
            private int column = 0;

            public void apply(boolean even) {
                if (even) {
                    column++;
                } else {
                    row++;
                }
            }
        }

        Transform transform = new Transform();
        boolean even = true;

        out.append("+ & ");

        for (int i = 0; i < 8; i++) {
            for (int row = transform.row, column = transform.column; column < 7
                    && row >= 0; column++, row--) {
                // Only subshells present in the stored configuration are written; the walk itself
                // reaches every cell of a seven-shell grid.
                if (column < coreConfig.getShellCount()
                        && row < coreConfig.getSubshellCount(column)) {
                    out.append(ConfigNotationFormatter.formatSubshell(column, row,
                            coreConfig.getOccupancy(column, row)));
                }
            }

            transform.apply(even);
            even = !even;
        }

        return out.toString();
    }

    /**
     * Pairs an element's label with its stored configuration in plain notation.
     */
    private String formatCoreLineFor(Element element) {
        StringBuilder out = new StringBuilder();
        out.append(element.toLatexNotation());
        out.append(": & ");

        ConfigNotationFormatter formatter = new ConfigNotationFormatter(element
                .getElectronConfiguration());

        out.append(formatter.toPlainNotation());
        return out.toString();
    }

    public String toLatex() {
        AufbauDistributor distributor = new AufbauDistributor();
        ElectronConfig config = distributor.toElectronConfig(nobleGas
                .getAtomicNumber());

        StringBuilder out = new StringBuilder();
        out.append("\\begin{array}{ll}");

        out.append(formatRows(config));
        if (nobleGas.hasAnomalousConfiguration()) {
            out.append(formatOrbitalRow());
            out.append(" \\\\ ");
        }

        // formatRows already ends each line with a break, so this adds an empty line before the
        // closing notations.
        out.append("\\\\ ");

        out.append(formatCoreLineFor(nobleGas));
        // The core is found from the computed configuration. When there is one, its plain
        // configuration and the element's core form follow.
        Element noble = config.getNobleGasCore();
        if (noble != null) {
            out.append(" \\\\ ");
            out.append(formatCoreLineFor(noble));

            out.append(" \\\\ ");
            out.append(formatCoreLine());
        }

        out.append("\\end{array}");
        return out.toString();
    }

}
