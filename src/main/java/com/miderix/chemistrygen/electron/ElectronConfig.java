/*
 * Stores electron occupancy as a jagged array, one row per shell and one positive count per
 * subshell. It answers questions on counts, totals and highlight validity. Formatting goes to
 * ConfigNotationFormatter and ShellLabelFormatter, which read back through the getters.
 * getNobleGasCore matches the total electron count against the noble gases from ElementLookup.
 */
package com.miderix.chemistrygen.electron;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.compound.ElementLookup;
import com.google.common.base.Preconditions;
import java.util.Arrays;

public class ElectronConfig {

    private final int[][] occupancy;

    /**
     * Every entry must be above zero, so empty subshells must be trimmed first; an empty outer
     * array passes.
     */
    public ElectronConfig(int[][] occupancy) {
        Preconditions.checkNotNull(occupancy);
        for (int[] shell : occupancy) {
            Preconditions.checkNotNull(shell);
            for (int subshell : shell) {
                Preconditions.checkArgument(subshell > 0);
            }
        }

        this.occupancy = occupancy;
    }

    /**
     * Valid when the shell and subshell exist and the box slot is filled. Slots count spin-up
     * electrons first, so with 4 electrons in 2p, m = -1 with negative spin gives slot 3 and
     * passes, while m = 0 with negative spin gives slot 4 and fails.
     */
    public boolean isValidHighlight(QuantumState state) {
        Preconditions.checkNotNull(state);

        int shellIndex = state.getPrincipalNumber() - 1;
        if (shellIndex >= getShellCount()) {
            return false;
        }

        int subshellIndex = state.getAzimuthalNumber();
        if (subshellIndex >= getSubshellCount(shellIndex)) {
            return false;
        }

        int orbitalIndex = state.getOrbitalIndex();
        if (orbitalIndex >= getOccupancy(shellIndex, subshellIndex)) {
            return false;
        }

        return true;
    }

    /**
     * Returns the gas seen just before the first one whose atomic number reaches the electron
     * count, or the last gas if none does. With gases in rising order, 11 electrons give the gas
     * with 10. Exactly 10 electrons give the gas before it, and a count at or below the first gas
     * gives null.
     */
    public Element getNobleGasCore() {
        int atomicNumber = getTotalElectrons();
        Element[] nobleGases = new ElementLookup().getNobleGases();

        Element lastGas = null;
        for (Element gas : nobleGases) {
            if (gas.getAtomicNumber() >= atomicNumber) {
                return lastGas;
            }
            lastGas = gas;
        }

        return lastGas;
    }

    public String toNobleGasNotation() {
        return new ConfigNotationFormatter(this).toNobleGasNotation();
    }

    public String toPlainNotation() {
        return new ConfigNotationFormatter(this).toPlainNotation();
    }

    public String toShellLabel(int shell) {
        ShellLabelFormatter shellLabel = new ShellLabelFormatter(this);
        return shellLabel.formatShell(shell);
    }

    public String toShellNotation(int shell) {
        return new ConfigNotationFormatter(this).formatShell(shell);
    }

    /**
     * Sums the subshell counts of one zero-indexed shell.
     */
    public int getShellElectrons(int shell) {
        Preconditions.checkElementIndex(shell, occupancy.length);

        int electronTotal = 0;
        for (int electrons : occupancy[shell]) {
            electronTotal += electrons;
        }

        return electronTotal;
    }

    public int getOccupancy(int shell, int subshell) {
        Preconditions.checkElementIndex(shell, occupancy.length);
        Preconditions.checkElementIndex(subshell, occupancy[shell].length);
        return occupancy[shell][subshell];
    }

    /**
     * Uses the deep hash of the array to match the deepEquals comparison in equals.
     */
    @Override
    public int hashCode() {
        int out = 31;
        out += Arrays.deepHashCode(occupancy);
        return out;
    }

    /**
     * Gets the number of shells represented in this configuration.
     */
    public int getShellCount() {
        return occupancy.length;
    }

    /**
     * Gets the number of subshells in a particular shell.
     *
     * @param shell
     *            Zero-indexed shell number.
     */
    public int getSubshellCount(int shell) {
        Preconditions.checkElementIndex(shell, occupancy.length);
        return occupancy[shell].length;
    }

    public int getTotalElectrons() {
        int electrons = 0;
        for (int[] shell : occupancy) {
            for (int subshell : shell) {
                electrons += subshell;
            }
        }
        return electrons;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (!(o instanceof ElectronConfig)) {
            return false;
        }

        if (o == this) {
            return true;
        }

        ElectronConfig other = (ElectronConfig) o;
        return Arrays.deepEquals(occupancy, other.occupancy);
    }
}
