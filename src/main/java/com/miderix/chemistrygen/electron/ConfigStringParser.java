package com.miderix.chemistrygen.electron;

import com.google.common.base.Preconditions;
import java.util.Arrays;

/**
 * Parses an electron configuration from a compact string such as
 * 1s22s22p6.
 *
 */
public class ConfigStringParser {

    private static final char[] subshellLetters = { 's', 'p', 'd', 'f' };

    private static int subshellIndex(char letter) {
        for (int i = 0; i < subshellLetters.length; i++) {
            if (subshellLetters[i] == letter) {
                return i;
            }
        }

        throw new IllegalArgumentException();
    }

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

    public ElectronConfig parse(String config) {
        Preconditions.checkNotNull(config);
        Preconditions.checkArgument(!config.isEmpty());
        // Each group is a shell digit from 1 to 7, a subshell letter and a count. The pattern means
        // subshellIndex() only sees known letters and the shell fits the 7 rows below.
        Preconditions.checkArgument(config.matches("(?:[1-7][spdf]\\d+)+"));

        int[][] orbitals = new int[7][4];
        for (int i = 0; i < config.length();) {
            // Shell digit 1 maps to index 0.
            int shell = config.charAt(i++) - 0x30;
            shell--;

            int subshell = subshellIndex(config.charAt(i++));

            // A digit followed by another digit still belongs to the occupancy.
            int occupancy = 0;
            // Each group starts with a single shell digit, so the last digit before a letter
            // belongs to the next group. A digit counts toward the occupancy when the character
            // after it is also a digit, or when it lies in the final two characters. Example:
            // "1s12s2" reads 1s with 1, then 2s with 2.
            while (i < config.length() && (i >= config.length() - 2 || Character.isDigit(config
                    .charAt(i + 1)))) {
                occupancy *= 10;
                occupancy += config.charAt(i++) - 0x30;
            }

            // A repeated subshell keeps the last count.
            orbitals[shell][subshell] = occupancy;
        }

        // Trimming stops at the first missing subshell, so a gap drops everything after it.
        return new ElectronConfig(trimTrailingZeros(orbitals));
    }
}
