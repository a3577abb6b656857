package com.miderix.chemistrygen.electron;

import com.miderix.chemistrygen.compound.Element;
import com.google.common.base.Preconditions;

/**
 * Formats an {@link ElectronConfig} model as a conventional electron
 * configuration string. The electron count is displayed as a superscript
 * following the letter for the subshell.
 *
 */
public class ConfigNotationFormatter {

    private static final String[] subshellLetters = { "s", "p", "d", "f" };
    private final ElectronConfig config;

    public ConfigNotationFormatter(ElectronConfig config) {
        Preconditions.checkNotNull(config);
        this.config = config;
    }

    /**
     * Outputs the core notation in the format \[A\].
     */
    private String formatNobleGasCore(Element core) {
        StringBuilder out = new StringBuilder();
        out.append("\\left[ ");

        out.append(core.toLatexSymbol());

        out.append(" \\right] ");

        return out.toString();
    }

    /**
     * Formats a subshell notation block.
     *
     * @param i
     *            Zero-indexed shell number.
     * @param s
     *            Zero-indexed azimuthal number. This is the subshell letter
     *            index.
     * @param electrons
     *            Number of electrons for this subshell.
     */
    public static String formatSubshell(int i, int s, int electrons) {
        Preconditions.checkArgument(i >= 0);
        // Converts to the principal number first, then requires s < n. So shell 0 only takes s,
        // and shell 1 takes s or p.
        i++;
        Preconditions.checkElementIndex(s, i);
        Preconditions.checkElementIndex(s, subshellLetters.length);
        // Zero electrons are rejected, so callers must pass occupied subshells only.
        Preconditions.checkArgument(electrons > 0);

        StringBuilder out = new StringBuilder();
        // Example: formatSubshell(1, 1, 6) gives 2\text{p}^{6}.
        out.append(i);
        out.append("\\text{");
        out.append(subshellLetters[s]);
        out.append("}^{");
        out.append(electrons);
        out.append("}");

        return out.toString();
    }

    public String toNobleGasNotation() {
        Element core = config.getNobleGasCore();
        // A configuration with no lighter noble gas falls back to the full listing.
        if (core == null) {
            return toPlainNotation();
        }

        ElectronConfig coreConfig = core.getElectronConfiguration();
        StringBuilder out = new StringBuilder();
        out.append(formatNobleGasCore(core));

        for (int i = 0; i < config.getShellCount(); i++) {
            for (int s = 0; s < config.getSubshellCount(i); s++) {
                // Skips every subshell that exists in the core's shape, whatever its count, and
                // prints the rest in shell order.
                if (coreConfig.getShellCount() > i
                        && coreConfig.getSubshellCount(i) > s) {
                    continue;
                }

                out.append(formatSubshell(i, s, config.getOccupancy(i, s)));
            }
        }

        return out.toString();
    }

    /**
     * Formats the shell notation as a continuous, unbroken electron
     * configuration.
     */
    public String toPlainNotation() {
        // Goes shell by shell, so 3d follows 3p rather than 4s.
        StringBuilder out = new StringBuilder();
        for (int s = 0; s < config.getShellCount(); s++) {
            out.append(formatShell(s));
        }

        return out.toString();
    }

    public String formatShell(int shell) {
        Preconditions.checkElementIndex(shell, config.getShellCount());
        StringBuilder out = new StringBuilder();

        int subshells = config.getSubshellCount(shell);
        for (int s = 0; s < subshells; s++) {
            out.append(formatSubshell(shell, s, config.getOccupancy(shell, s)));
        }

        return out.toString();
    }
}
