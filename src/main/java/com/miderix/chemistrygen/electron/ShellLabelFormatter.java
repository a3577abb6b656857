/*
 * Writes a shell's letter, K for the first shell through Q for the seventh, with that shell's
 * total electron count as a superscript. A second shell holding 2s² and 2p⁶ gives L with 8.
 */
package com.miderix.chemistrygen.electron;

import com.google.common.base.Preconditions;

/**
 * Formats the letter label of a shell with its electron count as a
 * superscript.
 *
 */
class ShellLabelFormatter {

    private static final String[] shellLetters = { "K", "L", "M", "N", "O", "P", "Q" };
    private final ElectronConfig config;

    public ShellLabelFormatter(ElectronConfig config) {
        Preconditions.checkNotNull(config);
        this.config = config;
    }

    public String formatShell(int shell) {
        Preconditions.checkElementIndex(shell, config.getShellCount());
        StringBuilder out = new StringBuilder();

        out.append("\\text{");
        out.append(shellLetters[shell]);
        out.append("}^{");
        out.append(config.getShellElectrons(shell));
        out.append("}");

        return out.toString();
    }

}
