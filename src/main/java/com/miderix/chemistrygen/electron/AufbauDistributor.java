/*
 * Computes ground-state subshell occupancy for an atomic number by filling a 7-by-4
 * shell-by-subshell grid in Madelung order. Empty cells are then cut off to form an
 * ElectronConfig.
 */
package com.miderix.chemistrygen.electron;

import com.google.common.base.Preconditions;
import java.util.Arrays;

public class AufbauDistributor {

    private static final int[] subshellCapacities = new int[] { 2, 6, 10, 14 };

    /**
     * Each diagonal starts one shell lower or one subshell further on, alternately. This gives the
     * order 1s, 2s, 2p, 3s, 3p, 4s, 3d, and so on up to 7p, 118 electrons in all.
     */
    private int[][] distribute(int electrons) {
        int[][] subshell = new int[7][4];
        int row = 0;
        int column = 0;
        boolean even = true;

        // Fills the subshells diagonal by diagonal in Aufbau order.
        for (int c = 0; c < 8; c++) {
            for (int r = row, col = column; r < 7 && col >= 0; r++, col--) {
                int subshellElectrons = Math.min(electrons, subshellCapacities[col]);
                subshell[r][col] = subshellElectrons;
                electrons -= subshellElectrons;
            }

            if (even) {
                row++;
            } else {
                column++;
            }
            even = !even;
        }

        return subshell;
    }

    /**
     * Keeps shells up to the first one with an empty s subshell, and in each shell keeps subshells
     * up to the first empty one. For 3 electrons, rows [2,0,0,0] and [1,0,0,0] become [[2],[1]].
     */
    private int[][] trimTrailingZeros(int[][] orbitals) {
        int shells = 7;
        for (int i = 0; i < 7; i++) {
            if (orbitals[i][0] == 0) {
                shells = i;
                break;
            }
        }

        int[][] out = Arrays.copyOf(orbitals, shells);
        for (int s = 0; s < out.length; s++) {
            int subshells = 4;
            for (int o = 0; o < 4; o++) {
                if (out[s][o] == 0) {
                    subshells = o;
                    break;
                }
            }

            out[s] = Arrays.copyOf(out[s], subshells);
        }

        return out;
    }

    /**
     * The range 1 to 118 matches the grid's total capacity; ElectronConfig accepts no zero
     * entries, hence the trimming first.
     */
    public ElectronConfig toElectronConfig(int atomicNumber) {
        Preconditions.checkArgument(atomicNumber > 0);
        Preconditions.checkArgument(atomicNumber < 119);
        int[][] orbitals = distribute(atomicNumber);
        orbitals = trimTrailingZeros(orbitals);

        return new ElectronConfig(orbitals);
    }
}
