/*
 * Models the periodic table as 118 constants, one per atomic number from 1 to 118 in declaration
 * order. Each constant's body supplies its atomic number, group, atomic mass, symbol and oxidation
 * states. The constants also act as one-atom Substance values: the interface methods near the end
 * report a single atom of itself, a LaTeX symbol as its formula text and the mass rounded to a
 * whole number as its molar mass. Electron configurations come from AufbauDistributor unless a
 * constant overrides them with an explicit shell table. Nothing is mutated, so calls may come in
 * any order.
 */
package com.miderix.chemistrygen.compound;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.electron.AufbauDistributor;
import com.miderix.chemistrygen.electron.ElectronConfig;
import com.miderix.chemistrygen.formula.Substance;

import java.util.Collections;
import java.util.List;

/**
 * Each constant is an anonymous subclass body that fills in the abstract getters declared at the
 * bottom. Because constants are declared by atomic number with no gaps, ordinal() + 1 equals
 * getAtomicNumber() for every one; SODIUM, for example, is ordinal 10 and returns 11. Reordering
 * or inserting a constant would break that match and change the order of values().
 */
public enum Element implements Substance {

    /**
     * HYDROGEN returns group 1, the same as LITHIUM, SODIUM, POTASSIUM, RUBIDIUM, CAESIUM and
     * FRANCIUM, so the group alone does not single out the alkali metals.
     */
    HYDROGEN {
        @Override public int getAtomicNumber() { return 1; }
        @Override public int getGroup() { return 1; }
        @Override public double getAtomicMass() { return 1.008; }
        @Override public String getSymbol() { return "H"; }
        // Every oxidation-state array in this enum holds positive magnitudes in strictly ascending
        // order, with no zero and no sign. Each call builds a new array, so a caller that edits
        // its copy cannot affect later calls.
        @Override public int[] getOxidationStates() { return new int[]{ 1 }; }
    },

    /**
     * HELIUM returns an empty oxidation-state array, as does every group 18 constant. Code that
     * loops over states must cope with no entries rather than assume at least one.
     */
    HELIUM {
        @Override public int getAtomicNumber() { return 2; }
        @Override public int getGroup() { return 18; }
        // Masses are plain doubles with differing precision (4.0026 here, 6.94 for LITHIUM), so
        // any equality test against a computed mass needs a tolerance. getMolarMass rounds this
        // value to 4.
        @Override public double getAtomicMass() { return 4.0026; }
        @Override public String getSymbol() { return "He"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    LITHIUM {
        @Override public int getAtomicNumber() { return 3; }
        @Override public int getGroup() { return 1; }
        @Override public double getAtomicMass() { return 6.94; }
        @Override public String getSymbol() { return "Li"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1 }; }
    },

    BERYLLIUM {
        @Override public int getAtomicNumber() { return 4; }
        @Override public int getGroup() { return 2; }
        @Override public double getAtomicMass() { return 9.0122; }
        @Override public String getSymbol() { return "Be"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2 }; }
    },

    BORON {
        @Override public int getAtomicNumber() { return 5; }
        @Override public int getGroup() { return 13; }
        @Override public double getAtomicMass() { return 10.81; }
        @Override public String getSymbol() { return "B"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
    },

    CARBON {
        @Override public int getAtomicNumber() { return 6; }
        @Override public int getGroup() { return 14; }
        @Override public double getAtomicMass() { return 12.011; }
        @Override public String getSymbol() { return "C"; }
        // CARBON lists two states. Because lists are ascending, index 0 always holds the lowest
        // value, here 2, and the last index holds the highest, here 4.
        @Override public int[] getOxidationStates() { return new int[]{ 2, 4 }; }
    },

    NITROGEN {
        @Override public int getAtomicNumber() { return 7; }
        @Override public int getGroup() { return 15; }
        @Override public double getAtomicMass() { return 14.007; }
        @Override public String getSymbol() { return "N"; }
        // NITROGEN covers every value from 1 through 5. Most other lists skip values, so code
        // should search the array rather than treat it as a range from its first to its last
        // entry.
        @Override public int[] getOxidationStates() { return new int[]{ 1, 2, 3, 4, 5 }; }
    },

    OXYGEN {
        @Override public int getAtomicNumber() { return 8; }
        @Override public int getGroup() { return 16; }
        @Override public double getAtomicMass() { return 15.999; }
        @Override public String getSymbol() { return "O"; }
        // OXYGEN lists only 2 and FLUORINE only 1. As everywhere in this enum the values are
        // unsigned, so the sign of any charge is not recorded here.
        @Override public int[] getOxidationStates() { return new int[]{ 2 }; }
    },

    FLUORINE {
        @Override public int getAtomicNumber() { return 9; }
        @Override public int getGroup() { return 17; }
        @Override public double getAtomicMass() { return 18.998; }
        @Override public String getSymbol() { return "F"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1 }; }
    },

    NEON {
        @Override public int getAtomicNumber() { return 10; }
        @Override public int getGroup() { return 18; }
        @Override public double getAtomicMass() { return 20.18; }
        @Override public String getSymbol() { return "Ne"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    /**
     * SODIUM is a compact worked case: getMolarMass rounds 22.99 to 23, and toLatexNotation yields
     * "{}_{11}\text{Na}".
     */
    SODIUM {
        @Override public int getAtomicNumber() { return 11; }
        @Override public int getGroup() { return 1; }
        @Override public double getAtomicMass() { return 22.99; }
        @Override public String getSymbol() { return "Na"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1 }; }
    },

    MAGNESIUM {
        @Override public int getAtomicNumber() { return 12; }
        @Override public int getGroup() { return 2; }
        @Override public double getAtomicMass() { return 24.305; }
        @Override public String getSymbol() { return "Mg"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2 }; }
    },

    ALUMINIUM {
        @Override public int getAtomicNumber() { return 13; }
        @Override public int getGroup() { return 13; }
        @Override public double getAtomicMass() { return 26.982; }
        @Override public String getSymbol() { return "Al"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
    },

    SILICON {
        @Override public int getAtomicNumber() { return 14; }
        @Override public int getGroup() { return 14; }
        @Override public double getAtomicMass() { return 28.085; }
        @Override public String getSymbol() { return "Si"; }
        @Override public int[] getOxidationStates() { return new int[]{ 4 }; }
    },

    PHOSPHORUS {
        @Override public int getAtomicNumber() { return 15; }
        @Override public int getGroup() { return 15; }
        @Override public double getAtomicMass() { return 30.974; }
        @Override public String getSymbol() { return "P"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 5 }; }
    },

    SULFUR {
        @Override public int getAtomicNumber() { return 16; }
        @Override public int getGroup() { return 16; }
        @Override public double getAtomicMass() { return 32.06; }
        @Override public String getSymbol() { return "S"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 4, 6 }; }
    },

    CHLORINE {
        @Override public int getAtomicNumber() { return 17; }
        @Override public int getGroup() { return 17; }
        @Override public double getAtomicMass() { return 35.45; }
        @Override public String getSymbol() { return "Cl"; }
        // CHLORINE lists six states, but 2 is absent even though 1 and 3 are present, so a lookup
        // for state 2 finds nothing. Its mass of 35.45 rounds down to 35 in getMolarMass.
        @Override public int[] getOxidationStates() { return new int[]{ 1, 3, 4, 5, 6, 7 }; }
    },

    ARGON {
        @Override public int getAtomicNumber() { return 18; }
        @Override public int getGroup() { return 18; }
        // ARGON's mass of 39.948 exceeds POTASSIUM's 39.098, although argon has the lower atomic
        // number. Sorting constants by getAtomicMass therefore does not reproduce declaration
        // order.
        @Override public double getAtomicMass() { return 39.948; }
        @Override public String getSymbol() { return "Ar"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    POTASSIUM {
        @Override public int getAtomicNumber() { return 19; }
        // From POTASSIUM to KRYPTON, the group equals the atomic number minus 18. For example, 19
        // − 18 = 1 here, 26 − 18 = 8 for IRON and 36 − 18 = 18 for KRYPTON.
        @Override public int getGroup() { return 1; }
        @Override public double getAtomicMass() { return 39.098; }
        @Override public String getSymbol() { return "K"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1 }; }
    },

    CALCIUM {
        @Override public int getAtomicNumber() { return 20; }
        @Override public int getGroup() { return 2; }
        @Override public double getAtomicMass() { return 40.078; }
        @Override public String getSymbol() { return "Ca"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2 }; }
    },

    SCANDIUM {
        @Override public int getAtomicNumber() { return 21; }
        // SCANDIUM starts the run where getGroup returns 3 through 12, counting up by one per
        // constant and ending at ZINC's 12.
        @Override public int getGroup() { return 3; }
        @Override public double getAtomicMass() { return 44.956; }
        @Override public String getSymbol() { return "Sc"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
    },

    TITANIUM {
        @Override public int getAtomicNumber() { return 22; }
        @Override public int getGroup() { return 4; }
        @Override public double getAtomicMass() { return 47.867; }
        @Override public String getSymbol() { return "Ti"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 4 }; }
    },

    VANADIUM {
        @Override public int getAtomicNumber() { return 23; }
        @Override public int getGroup() { return 5; }
        @Override public double getAtomicMass() { return 50.942; }
        @Override public String getSymbol() { return "V"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 5 }; }
    },

    CHROMIUM {
        @Override public int getAtomicNumber() { return 24; }
        // CHROMIUM is the first constant to override the computed configuration. Its rows {2},
        // {2,6}, {2,6,5}, {1} add up to 2 + 8 + 13 + 1 = 24, its atomic number. Every explicit
        // table in this enum sums to its constant's atomic number, and an edited table has to keep
        // that true.
        @Override public ElectronConfig getElectronConfiguration() {
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,5}, {1}});
        }
        @Override public int getGroup() { return 6; }
        @Override public double getAtomicMass() { return 51.996; }
        @Override public String getSymbol() { return "Cr"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 3, 4, 5, 6 }; }
        // Every constant that returns true here also overrides getElectronConfiguration, and every
        // such override returns true. Adding one without the other would make the flag disagree
        // with where the configuration comes from.
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    MANGANESE {
        @Override public int getAtomicNumber() { return 25; }
        @Override public int getGroup() { return 7; }
        @Override public double getAtomicMass() { return 54.938; }
        @Override public String getSymbol() { return "Mn"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 3, 4, 6, 7 }; }
    },

    IRON {
        @Override public int getAtomicNumber() { return 26; }
        @Override public int getGroup() { return 8; }
        @Override public double getAtomicMass() { return 55.845; }
        @Override public String getSymbol() { return "Fe"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 3 }; }
    },

    COBALT {
        @Override public int getAtomicNumber() { return 27; }
        @Override public int getGroup() { return 9; }
        // COBALT's mass of 58.933 is above NICKEL's 58.693, which is another case where mass order
        // and atomic-number order differ.
        @Override public double getAtomicMass() { return 58.933; }
        @Override public String getSymbol() { return "Co"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 3 }; }
    },

    NICKEL {
        @Override public int getAtomicNumber() { return 28; }
        @Override public int getGroup() { return 10; }
        @Override public double getAtomicMass() { return 58.693; }
        @Override public String getSymbol() { return "Ni"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 3 }; }
    },

    COPPER {
        @Override public int getAtomicNumber() { return 29; }
        @Override public ElectronConfig getElectronConfiguration() {
            // COPPER's rows {2}, {2,6}, {2,6,10}, {1} sum to 2 + 8 + 18 + 1 = 29. Its third row
            // ends at 10, while CHROMIUM's third row ends at 5.
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {1}});
        }
        @Override public int getGroup() { return 11; }
        @Override public double getAtomicMass() { return 63.546; }
        @Override public String getSymbol() { return "Cu"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1, 2 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    ZINC {
        @Override public int getAtomicNumber() { return 30; }
        @Override public int getGroup() { return 12; }
        @Override public double getAtomicMass() { return 65.38; }
        @Override public String getSymbol() { return "Zn"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2 }; }
    },

    GALLIUM {
        @Override public int getAtomicNumber() { return 31; }
        // GALLIUM's group returns to 13 after ZINC's 12. The rule of atomic number minus 18 still
        // holds: 31 − 18 = 13.
        @Override public int getGroup() { return 13; }
        @Override public double getAtomicMass() { return 69.723; }
        @Override public String getSymbol() { return "Ga"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1, 3 }; }
    },

    GERMANIUM {
        @Override public int getAtomicNumber() { return 32; }
        @Override public int getGroup() { return 14; }
        @Override public double getAtomicMass() { return 72.63; }
        @Override public String getSymbol() { return "Ge"; }
        @Override public int[] getOxidationStates() { return new int[]{ 4 }; }
    },

    ARSENIC {
        @Override public int getAtomicNumber() { return 33; }
        @Override public int getGroup() { return 15; }
        @Override public double getAtomicMass() { return 74.922; }
        @Override public String getSymbol() { return "As"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 5 }; }
    },

    SELENIUM {
        @Override public int getAtomicNumber() { return 34; }
        @Override public int getGroup() { return 16; }
        @Override public double getAtomicMass() { return 78.971; }
        @Override public String getSymbol() { return "Se"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 4, 6 }; }
    },

    BROMINE {
        @Override public int getAtomicNumber() { return 35; }
        @Override public int getGroup() { return 17; }
        @Override public double getAtomicMass() { return 79.904; }
        @Override public String getSymbol() { return "Br"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1, 3, 5, 7 }; }
    },

    KRYPTON {
        @Override public int getAtomicNumber() { return 36; }
        @Override public int getGroup() { return 18; }
        @Override public double getAtomicMass() { return 83.798; }
        @Override public String getSymbol() { return "Kr"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    RUBIDIUM {
        @Override public int getAtomicNumber() { return 37; }
        // From RUBIDIUM to XENON, the group equals the atomic number minus 36. For example, 37 −
        // 36 = 1 here and 54 − 36 = 18 for XENON.
        @Override public int getGroup() { return 1; }
        @Override public double getAtomicMass() { return 85.468; }
        @Override public String getSymbol() { return "Rb"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1 }; }
    },

    STRONTIUM {
        @Override public int getAtomicNumber() { return 38; }
        @Override public int getGroup() { return 2; }
        @Override public double getAtomicMass() { return 87.62; }
        @Override public String getSymbol() { return "Sr"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2 }; }
    },

    YTTRIUM {
        @Override public int getAtomicNumber() { return 39; }
        @Override public int getGroup() { return 3; }
        @Override public double getAtomicMass() { return 88.906; }
        @Override public String getSymbol() { return "Y"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
    },

    ZIRCONIUM {
        @Override public int getAtomicNumber() { return 40; }
        @Override public int getGroup() { return 4; }
        @Override public double getAtomicMass() { return 91.224; }
        @Override public String getSymbol() { return "Zr"; }
        @Override public int[] getOxidationStates() { return new int[]{ 4 }; }
    },

    NIOBIUM {
        @Override public int getAtomicNumber() { return 41; }
        // NIOBIUM's table has a fourth row {2,6,4}, giving 2 + 8 + 18 + 12 + 1 = 41.
        @Override public ElectronConfig getElectronConfiguration() {
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {2,6,4}, {1}});
        }
        @Override public int getGroup() { return 5; }
        @Override public double getAtomicMass() { return 92.906; }
        @Override public String getSymbol() { return "Nb"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 5 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    MOLYBDENUM {
        @Override public int getAtomicNumber() { return 42; }
        @Override public ElectronConfig getElectronConfiguration() {
            // MOLYBDENUM's table has the same shape as CHROMIUM's with one extra inner row: 2 + 8
            // + 18 + 13 + 1 = 42.
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {2,6,5}, {1}});
        }
        @Override public int getGroup() { return 6; }
        @Override public double getAtomicMass() { return 95.95; }
        @Override public String getSymbol() { return "Mo"; }
        @Override public int[] getOxidationStates() { return new int[]{ 4, 5, 6 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    TECHNETIUM {
        @Override public int getAtomicNumber() { return 43; }
        @Override public int getGroup() { return 7; }
        // TECHNETIUM's mass is a whole number, 97.0, so getMolarMass returns 97 with no rounding.
        // The same holds for PROMETHIUM's 145.0 and for most constants from POLONIUM onward.
        @Override public double getAtomicMass() { return 97.0; }
        @Override public String getSymbol() { return "Tc"; }
        @Override public int[] getOxidationStates() { return new int[]{ 6, 7 }; }
    },

    RUTHENIUM {
        @Override public int getAtomicNumber() { return 44; }
        @Override public ElectronConfig getElectronConfiguration() {
            // RUTHENIUM's table sums to 2 + 8 + 18 + 15 + 1 = 44. Its state list {3, 4, 6, 8}
            // reaches 8, the highest value any list here contains.
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {2,6,7}, {1}});
        }
        @Override public int getGroup() { return 8; }
        @Override public double getAtomicMass() { return 101.07; }
        @Override public String getSymbol() { return "Ru"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 4, 6, 8 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    RHODIUM {
        @Override public int getAtomicNumber() { return 45; }
        @Override public ElectronConfig getElectronConfiguration() {
            // RHODIUM's fourth row {2,6,8} gives 2 + 8 + 18 + 16 + 1 = 45.
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {2,6,8}, {1}});
        }
        @Override public int getGroup() { return 9; }
        @Override public double getAtomicMass() { return 102.91; }
        @Override public String getSymbol() { return "Rh"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 3, 6 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    PALLADIUM {
        @Override public int getAtomicNumber() { return 46; }
        @Override public ElectronConfig getElectronConfiguration() {
            // PALLADIUM's table has only four rows, with no single-entry row after them: 2 + 8 +
            // 18 + 18 = 46. The tables on either side, RHODIUM's and SILVER's, have five rows, so
            // row count does not rise steadily with atomic number.
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {2,6,10}});
        }
        @Override public int getGroup() { return 10; }
        @Override public double getAtomicMass() { return 106.42; }
        @Override public String getSymbol() { return "Pd"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 4 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    SILVER {
        @Override public int getAtomicNumber() { return 47; }
        @Override public ElectronConfig getElectronConfiguration() {
            // SILVER adds a final row {1} to PALLADIUM's full four rows: 46 + 1 = 47.
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {2,6,10}, {1}});
        }
        @Override public int getGroup() { return 11; }
        @Override public double getAtomicMass() { return 107.87; }
        @Override public String getSymbol() { return "Ag"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1, 2 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    CADMIUM {
        @Override public int getAtomicNumber() { return 48; }
        @Override public int getGroup() { return 12; }
        @Override public double getAtomicMass() { return 112.41; }
        @Override public String getSymbol() { return "Cd"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2 }; }
    },

    INDIUM {
        @Override public int getAtomicNumber() { return 49; }
        @Override public int getGroup() { return 13; }
        @Override public double getAtomicMass() { return 114.82; }
        @Override public String getSymbol() { return "In"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1, 3 }; }
    },

    TIN {
        @Override public int getAtomicNumber() { return 50; }
        @Override public int getGroup() { return 14; }
        @Override public double getAtomicMass() { return 118.71; }
        @Override public String getSymbol() { return "Sn"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 4 }; }
    },

    ANTIMONY {
        @Override public int getAtomicNumber() { return 51; }
        @Override public int getGroup() { return 15; }
        @Override public double getAtomicMass() { return 121.76; }
        @Override public String getSymbol() { return "Sb"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 5 }; }
    },

    TELLURIUM {
        @Override public int getAtomicNumber() { return 52; }
        @Override public int getGroup() { return 16; }
        // TELLURIUM's mass of 127.6 exceeds IODINE's 126.9, although tellurium comes first.
        @Override public double getAtomicMass() { return 127.6; }
        @Override public String getSymbol() { return "Te"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 4, 6 }; }
    },

    IODINE {
        @Override public int getAtomicNumber() { return 53; }
        @Override public int getGroup() { return 17; }
        @Override public double getAtomicMass() { return 126.9; }
        @Override public String getSymbol() { return "I"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1, 4, 5, 6 }; }
    },

    XENON {
        @Override public int getAtomicNumber() { return 54; }
        @Override public int getGroup() { return 18; }
        @Override public double getAtomicMass() { return 131.29; }
        @Override public String getSymbol() { return "Xe"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    CAESIUM {
        @Override public int getAtomicNumber() { return 55; }
        @Override public int getGroup() { return 1; }
        @Override public double getAtomicMass() { return 132.91; }
        @Override public String getSymbol() { return "Cs"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1 }; }
    },

    BARIUM {
        @Override public int getAtomicNumber() { return 56; }
        @Override public int getGroup() { return 2; }
        @Override public double getAtomicMass() { return 137.33; }
        @Override public String getSymbol() { return "Ba"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2 }; }
    },

    // === Lanthanides ===

    LANTHANUM {
        // LANTHANUM keeps group 3, like SCANDIUM and YTTRIUM, and its table ends with rows {2,6,1}
        // and {2}: 2 + 8 + 18 + 18 + 9 + 2 = 57.
        @Override public int getAtomicNumber() { return 57; }
        @Override public ElectronConfig getElectronConfiguration() {
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {2,6,10}, {2,6,1}, {2}});
        }
        @Override public int getGroup() { return 3; }
        @Override public double getAtomicMass() { return 138.91; }
        @Override public String getSymbol() { return "La"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    CERIUM {
        @Override public int getAtomicNumber() { return 58; }
        @Override public ElectronConfig getElectronConfiguration() {
            // CERIUM's fourth row gains a fourth entry, {2,6,10,1}, giving 2 + 8 + 18 + 19 + 9 + 2
            // = 58.
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {2,6,10,1}, {2,6,1}, {2}});
        }
        // CERIUM starts a run of getGroup returning 0 that continues to LUTETIUM. Zero lies
        // outside the 1 to 18 used elsewhere, so indexing a 1-based table by group needs a
        // separate case for these constants.
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 140.12; }
        @Override public String getSymbol() { return "Ce"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1, 3, 4 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    PRASEODYMIUM {
        @Override public int getAtomicNumber() { return 59; }
        // PRASEODYMIUM through EUROPIUM, and TERBIUM through LUTETIUM, do not override
        // getElectronConfiguration. Their configurations therefore come from AufbauDistributor,
        // and hasAnomalousConfiguration stays false for them.
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 140.91; }
        @Override public String getSymbol() { return "Pr"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 4 }; }
    },

    NEODYMIUM {
        @Override public int getAtomicNumber() { return 60; }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 144.24; }
        @Override public String getSymbol() { return "Nd"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
    },

    PROMETHIUM {
        @Override public int getAtomicNumber() { return 61; }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 145.0; }
        @Override public String getSymbol() { return "Pm"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
    },

    SAMARIUM {
        @Override public int getAtomicNumber() { return 62; }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 150.36; }
        @Override public String getSymbol() { return "Sm"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 3 }; }
    },

    EUROPIUM {
        @Override public int getAtomicNumber() { return 63; }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 151.96; }
        @Override public String getSymbol() { return "Eu"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 3 }; }
    },

    GADOLINIUM {
        @Override public int getAtomicNumber() { return 64; }
        @Override public ElectronConfig getElectronConfiguration() {
            // GADOLINIUM's fourth row {2,6,10,7} gives 2 + 8 + 18 + 25 + 9 + 2 = 64.
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {2,6,10,7}, {2,6,1}, {2}});
        }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 157.25; }
        @Override public String getSymbol() { return "Gd"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    TERBIUM {
        @Override public int getAtomicNumber() { return 65; }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 158.93; }
        @Override public String getSymbol() { return "Tb"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 4 }; }
    },

    DYSPROSIUM {
        @Override public int getAtomicNumber() { return 66; }
        @Override public int getGroup() { return 0; }
        // DYSPROSIUM's mass of 162.5 lies exactly halfway. Math.round rounds halves up, so
        // getMolarMass returns 163, not 162.
        @Override public double getAtomicMass() { return 162.5; }
        @Override public String getSymbol() { return "Dy"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
    },

    HOLMIUM {
        @Override public int getAtomicNumber() { return 67; }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 164.93; }
        @Override public String getSymbol() { return "Ho"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
    },

    ERBIUM {
        @Override public int getAtomicNumber() { return 68; }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 167.26; }
        @Override public String getSymbol() { return "Er"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
    },

    THULIUM {
        @Override public int getAtomicNumber() { return 69; }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 168.93; }
        @Override public String getSymbol() { return "Tm"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
    },

    YTTERBIUM {
        @Override public int getAtomicNumber() { return 70; }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 173.05; }
        @Override public String getSymbol() { return "Yb"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
    },

    LUTETIUM {
        @Override public int getAtomicNumber() { return 71; }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 174.97; }
        @Override public String getSymbol() { return "Lu"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
    },

    HAFNIUM {
        @Override public int getAtomicNumber() { return 72; }
        // HAFNIUM ends the run of zero groups. From here to RADON, the group equals the atomic
        // number minus 68: 72 − 68 = 4 and 86 − 68 = 18.
        @Override public int getGroup() { return 4; }
        @Override public double getAtomicMass() { return 178.49; }
        @Override public String getSymbol() { return "Hf"; }
        @Override public int[] getOxidationStates() { return new int[]{ 4 }; }
    },

    TANTALUM {
        @Override public int getAtomicNumber() { return 73; }
        @Override public int getGroup() { return 5; }
        @Override public double getAtomicMass() { return 180.95; }
        @Override public String getSymbol() { return "Ta"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 4 }; }
    },

    TUNGSTEN {
        @Override public int getAtomicNumber() { return 74; }
        @Override public int getGroup() { return 6; }
        @Override public double getAtomicMass() { return 183.84; }
        @Override public String getSymbol() { return "W"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 4, 6 }; }
    },

    RHENIUM {
        @Override public int getAtomicNumber() { return 75; }
        @Override public int getGroup() { return 7; }
        @Override public double getAtomicMass() { return 186.21; }
        @Override public String getSymbol() { return "Re"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 4, 6, 7 }; }
    },

    OSMIUM {
        @Override public int getAtomicNumber() { return 76; }
        @Override public int getGroup() { return 8; }
        @Override public double getAtomicMass() { return 190.23; }
        @Override public String getSymbol() { return "Os"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 4, 8 }; }
    },

    IRIDIUM {
        @Override public int getAtomicNumber() { return 77; }
        @Override public int getGroup() { return 9; }
        @Override public double getAtomicMass() { return 192.22; }
        @Override public String getSymbol() { return "Ir"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 4 }; }
    },

    PLATINUM {
        @Override public int getAtomicNumber() { return 78; }
        @Override public ElectronConfig getElectronConfiguration() {
            // PLATINUM is the first override with a full fourth row {2,6,10,14}, and its fifth row
            // is {2,6,9}: 2 + 8 + 18 + 32 + 17 + 1 = 78.
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {2,6,10,14}, {2,6,9}, {1}});
        }
        @Override public int getGroup() { return 10; }
        @Override public double getAtomicMass() { return 195.08; }
        @Override public String getSymbol() { return "Pt"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 4, 6, 7 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    GOLD {
        @Override public int getAtomicNumber() { return 79; }
        @Override public ElectronConfig getElectronConfiguration() {
            // GOLD completes the fifth row to {2,6,10}: 2 + 8 + 18 + 32 + 18 + 1 = 79.
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {2,6,10,14}, {2,6,10}, {1}});
        }
        @Override public int getGroup() { return 11; }
        @Override public double getAtomicMass() { return 196.97; }
        @Override public String getSymbol() { return "Au"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1, 2, 3 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    MERCURY {
        @Override public int getAtomicNumber() { return 80; }
        @Override public int getGroup() { return 12; }
        @Override public double getAtomicMass() { return 200.59; }
        @Override public String getSymbol() { return "Hg"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1, 2 }; }
    },

    THALLIUM {
        @Override public int getAtomicNumber() { return 81; }
        @Override public int getGroup() { return 13; }
        @Override public double getAtomicMass() { return 204.38; }
        @Override public String getSymbol() { return "Tl"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1, 3 }; }
    },

    LEAD {
        @Override public int getAtomicNumber() { return 82; }
        @Override public int getGroup() { return 14; }
        // LEAD's mass of 207.2 rounds to 207 in getMolarMass, dropping the 0.2.
        @Override public double getAtomicMass() { return 207.2; }
        @Override public String getSymbol() { return "Pb"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 4 }; }
    },

    BISMUTH {
        @Override public int getAtomicNumber() { return 83; }
        @Override public int getGroup() { return 15; }
        @Override public double getAtomicMass() { return 208.98; }
        @Override public String getSymbol() { return "Bi"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 5 }; }
    },

    POLONIUM {
        @Override public int getAtomicNumber() { return 84; }
        @Override public int getGroup() { return 16; }
        @Override public double getAtomicMass() { return 209.0; }
        @Override public String getSymbol() { return "Po"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 4 }; }
    },

    ASTATINE {
        @Override public int getAtomicNumber() { return 85; }
        @Override public int getGroup() { return 17; }
        @Override public double getAtomicMass() { return 210.0; }
        @Override public String getSymbol() { return "At"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1, 2, 5, 6 }; }
    },

    RADON {
        @Override public int getAtomicNumber() { return 86; }
        @Override public int getGroup() { return 18; }
        @Override public double getAtomicMass() { return 222.0; }
        @Override public String getSymbol() { return "Rn"; }
        // RADON closes the run of group 18 constants whose oxidation-state arrays are empty. The
        // next group 18 constant, OGANESSON, is also empty.
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    FRANCIUM {
        @Override public int getAtomicNumber() { return 87; }
        @Override public int getGroup() { return 1; }
        @Override public double getAtomicMass() { return 223.0; }
        @Override public String getSymbol() { return "Fr"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1 }; }
    },

    RADIUM {
        @Override public int getAtomicNumber() { return 88; }
        @Override public int getGroup() { return 2; }
        @Override public double getAtomicMass() { return 226.0; }
        @Override public String getSymbol() { return "Ra"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2 }; }
    },

    // === Actinides ===

    ACTINIUM {
        @Override public int getAtomicNumber() { return 89; }
        @Override public ElectronConfig getElectronConfiguration() {
            // ACTINIUM's table has seven rows: 2 + 8 + 18 + 32 + 18 + 9 + 2 = 89. It keeps group
            // 3, like LANTHANUM.
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {2,6,10,14}, {2,6,10}, {2,6,1}, {2}});
        }
        @Override public int getGroup() { return 3; }
        @Override public double getAtomicMass() { return 227.0; }
        @Override public String getSymbol() { return "Ac"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    THORIUM {
        @Override public int getAtomicNumber() { return 90; }
        @Override public ElectronConfig getElectronConfiguration() {
            // THORIUM starts the second run of group 0, which lasts through LAWRENCIUM. Its sixth
            // row {2,6,2} gives 2 + 8 + 18 + 32 + 18 + 10 + 2 = 90.
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {2,6,10,14}, {2,6,10}, {2,6,2}, {2}});
        }
        @Override public int getGroup() { return 0; }
        // THORIUM's mass of 232.04 is above PROTACTINIUM's 231.04, which is another inversion of
        // mass against atomic number.
        @Override public double getAtomicMass() { return 232.04; }
        @Override public String getSymbol() { return "Th"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 4 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    PROTACTINIUM {
        @Override public int getAtomicNumber() { return 91; }
        @Override public ElectronConfig getElectronConfiguration() {
            // PROTACTINIUM's fifth row gains a fourth entry, {2,6,10,2}: 2 + 8 + 18 + 32 + 20 + 9
            // + 2 = 91.
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {2,6,10,14}, {2,6,10,2}, {2,6,1}, {2}});
        }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 231.04; }
        @Override public String getSymbol() { return "Pa"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 4, 5 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    URANIUM {
        @Override public int getAtomicNumber() { return 92; }
        @Override public ElectronConfig getElectronConfiguration() {
            // URANIUM raises that fifth-row entry to 3: 2 + 8 + 18 + 32 + 21 + 9 + 2 = 92.
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {2,6,10,14}, {2,6,10,3}, {2,6,1}, {2}});
        }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 238.03; }
        @Override public String getSymbol() { return "U"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 4, 6 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    NEPTUNIUM {
        @Override public int getAtomicNumber() { return 93; }
        @Override public ElectronConfig getElectronConfiguration() {
            // NEPTUNIUM raises it to 4: 2 + 8 + 18 + 32 + 22 + 9 + 2 = 93.
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {2,6,10,14}, {2,6,10,4}, {2,6,1}, {2}});
        }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 237.0; }
        @Override public String getSymbol() { return "Np"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 4, 5, 6 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    PLUTONIUM {
        @Override public int getAtomicNumber() { return 94; }
        @Override public int getGroup() { return 0; }
        // PLUTONIUM uses the computed configuration, and its mass of 244.0 exceeds AMERICIUM's
        // 243.0.
        @Override public double getAtomicMass() { return 244.0; }
        @Override public String getSymbol() { return "Pu"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 4, 5, 6 }; }
    },

    AMERICIUM {
        @Override public int getAtomicNumber() { return 95; }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 243.0; }
        @Override public String getSymbol() { return "Am"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 4, 5, 6 }; }
    },

    CURIUM {
        @Override public int getAtomicNumber() { return 96; }
        @Override public ElectronConfig getElectronConfiguration() {
            // CURIUM's fifth row is {2,6,10,7}: 2 + 8 + 18 + 32 + 25 + 9 + 2 = 96.
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {2,6,10,14}, {2,6,10,7}, {2,6,1}, {2}});
        }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 247.0; }
        @Override public String getSymbol() { return "Cm"; }
        @Override public int[] getOxidationStates() { return new int[]{ 2, 3 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    BERKELIUM {
        @Override public int getAtomicNumber() { return 97; }
        @Override public int getGroup() { return 0; }
        // BERKELIUM has the same mass, 247.0, as CURIUM, so a mass value cannot be mapped back to
        // a single constant.
        @Override public double getAtomicMass() { return 247.0; }
        @Override public String getSymbol() { return "Bk"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3, 4 }; }
    },

    CALIFORNIUM {
        @Override public int getAtomicNumber() { return 98; }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 251.0; }
        @Override public String getSymbol() { return "Cf"; }
        @Override public int[] getOxidationStates() { return new int[]{ 1, 3, 4 }; }
    },

    EINSTEINIUM {
        @Override public int getAtomicNumber() { return 99; }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 252.0; }
        @Override public String getSymbol() { return "Es"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
    },

    FERMIUM {
        @Override public int getAtomicNumber() { return 100; }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 257.0; }
        @Override public String getSymbol() { return "Fm"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
    },

    MENDELEVIUM {
        @Override public int getAtomicNumber() { return 101; }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 258.0; }
        @Override public String getSymbol() { return "Md"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
    },

    NOBELIUM {
        @Override public int getAtomicNumber() { return 102; }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 259.0; }
        @Override public String getSymbol() { return "No"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
    },

    LAWRENCIUM {
        @Override public int getAtomicNumber() { return 103; }
        @Override public ElectronConfig getElectronConfiguration() {
            // LAWRENCIUM has a full fifth row, a sixth row {2,6} with no third entry, and a last
            // row {2,1}: 2 + 8 + 18 + 32 + 32 + 8 + 3 = 103.
            return new ElectronConfig(new int[][]{{2}, {2,6}, {2,6,10}, {2,6,10,14}, {2,6,10,14}, {2,6}, {2,1}});
        }
        @Override public int getGroup() { return 0; }
        @Override public double getAtomicMass() { return 266.0; }
        @Override public String getSymbol() { return "Lr"; }
        @Override public int[] getOxidationStates() { return new int[]{ 3 }; }
        @Override public boolean hasAnomalousConfiguration() { return true; }
    },

    // === Transactinides ===

    RUTHERFORDIUM {
        @Override public int getAtomicNumber() { return 104; }
        // From RUTHERFORDIUM to OGANESSON, every oxidation-state array is empty and the group
        // equals the atomic number minus 100: 104 − 100 = 4 and 118 − 100 = 18.
        @Override public int getGroup() { return 4; }
        @Override public double getAtomicMass() { return 267.0; }
        @Override public String getSymbol() { return "Rf"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    DUBNIUM {
        @Override public int getAtomicNumber() { return 105; }
        @Override public int getGroup() { return 5; }
        @Override public double getAtomicMass() { return 268.0; }
        @Override public String getSymbol() { return "Db"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    SEABORGIUM {
        @Override public int getAtomicNumber() { return 106; }
        @Override public int getGroup() { return 6; }
        @Override public double getAtomicMass() { return 269.0; }
        @Override public String getSymbol() { return "Sg"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    BOHRIUM {
        @Override public int getAtomicNumber() { return 107; }
        @Override public int getGroup() { return 7; }
        @Override public double getAtomicMass() { return 270.0; }
        @Override public String getSymbol() { return "Bh"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    HASSIUM {
        @Override public int getAtomicNumber() { return 108; }
        @Override public int getGroup() { return 8; }
        // HASSIUM repeats BOHRIUM's mass of 270.0.
        @Override public double getAtomicMass() { return 270.0; }
        @Override public String getSymbol() { return "Hs"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    MEITNERIUM {
        @Override public int getAtomicNumber() { return 109; }
        @Override public int getGroup() { return 9; }
        @Override public double getAtomicMass() { return 278.0; }
        @Override public String getSymbol() { return "Mt"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    DARMSTADTIUM {
        @Override public int getAtomicNumber() { return 110; }
        @Override public int getGroup() { return 10; }
        @Override public double getAtomicMass() { return 281.0; }
        @Override public String getSymbol() { return "Ds"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    ROENTGENIUM {
        @Override public int getAtomicNumber() { return 111; }
        @Override public int getGroup() { return 11; }
        @Override public double getAtomicMass() { return 282.0; }
        @Override public String getSymbol() { return "Rg"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    COPERNICIUM {
        @Override public int getAtomicNumber() { return 112; }
        @Override public int getGroup() { return 12; }
        @Override public double getAtomicMass() { return 285.0; }
        @Override public String getSymbol() { return "Cn"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    NIHONIUM {
        @Override public int getAtomicNumber() { return 113; }
        @Override public int getGroup() { return 13; }
        @Override public double getAtomicMass() { return 286.0; }
        @Override public String getSymbol() { return "Nh"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    FLEROVIUM {
        @Override public int getAtomicNumber() { return 114; }
        @Override public int getGroup() { return 14; }
        @Override public double getAtomicMass() { return 289.0; }
        @Override public String getSymbol() { return "Fl"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    MOSCOVIUM {
        @Override public int getAtomicNumber() { return 115; }
        @Override public int getGroup() { return 15; }
        @Override public double getAtomicMass() { return 290.0; }
        @Override public String getSymbol() { return "Mc"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    LIVERMORIUM {
        @Override public int getAtomicNumber() { return 116; }
        @Override public int getGroup() { return 16; }
        @Override public double getAtomicMass() { return 293.0; }
        @Override public String getSymbol() { return "Lv"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    TENNESSINE {
        @Override public int getAtomicNumber() { return 117; }
        @Override public int getGroup() { return 17; }
        @Override public double getAtomicMass() { return 294.0; }
        @Override public String getSymbol() { return "Ts"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    },

    OGANESSON {
        @Override public int getAtomicNumber() { return 118; }
        @Override public int getGroup() { return 18; }
        // OGANESSON repeats TENNESSINE's mass of 294.0. It is the last constant, so
        // getAtomicNumber tops out at 118.
        @Override public double getAtomicMass() { return 294.0; }
        @Override public String getSymbol() { return "Og"; }
        @Override public int[] getOxidationStates() { return new int[]{}; }
    };

    // === Substance interface ===

    @Override
    public List<Element> getElements() {
        // Returns an immutable one-element list holding this constant, so a lone element reports
        // itself as its only constituent. Calling add or remove on the result throws
        // UnsupportedOperationException.
        return Collections.singletonList(this);
    }

    /**
     * Always 1, matching the single entry from getElements and the count getAtomCountOf gives for
     * this same constant.
     */
    @Override
    public int getAtomCount() {
        return 1;
    }

    /**
     * The formula text is the LaTeX form, for example "\text{Cl}" for CHLORINE, not the bare
     * symbol "Cl".
     */
    @Override
    public String getFormulaText() {
        return toLatexSymbol();
    }

    /**
     * Compares by identity, which works because each constant exists only once. The match test
     * runs before the null check, so null never matches and then fails checkNotNull with a
     * NullPointerException instead of returning 0. For example, CARBON.getAtomCountOf(CARBON) is 1
     * and CARBON.getAtomCountOf(OXYGEN) is 0.
     */
    @Override
    public int getAtomCountOf(Element other) {
        if (this == other) return 1;
        Preconditions.checkNotNull(other);
        return 0;
    }

    @Override
    public int getMolarMass() {
        // Math.round turns the double into the nearest long, rounding halves up, and the cast to
        // int is lossless because every mass here is below 300. Examples: 1.008 gives 1, 63.546
        // gives 64 and 162.5 gives 163. The fraction is discarded, so this differs from
        // getAtomicMass by up to 0.5.
        return (int) Math.round(getAtomicMass());
    }

    // === LaTeX output ===

    public String toLatexSymbol() {
        // Wraps the symbol in \text{...} so LaTeX sets it upright instead of as italic variables.
        // The doubled backslash is Java escaping; the produced string has a single backslash.
        return "\\text{" + getSymbol() + "}";
    }

    public String toLatexNotation() {
        // Puts the atomic number as a subscript on an empty group {}, so it sits to the lower left
        // of the symbol. For example, IRON gives "{}_{26}\text{Fe}".
        return "{}_{" + getAtomicNumber() + "}" + toLatexSymbol();
    }

    // === Abstract and override points ===

    public abstract int getAtomicNumber();

    /**
     * The default for constants without an explicit table. It builds a new AufbauDistributor and
     * converts the atomic number on every call, with no caching, so the result depends only on
     * getAtomicNumber. Overriding constants also build a fresh ElectronConfig on each call.
     */
    public ElectronConfig getElectronConfiguration() {
        return new AufbauDistributor().toElectronConfig(getAtomicNumber());
    }

    /**
     * Returns 1 to 18 for most constants and 0 for CERIUM through LUTETIUM and THORIUM through
     * LAWRENCIUM.
     */
    public abstract int getGroup();
    /**
     * getMolarMass derives its whole-number result from this value by rounding.
     */
    public abstract double getAtomicMass();
    /**
     * Every symbol here has one or two letters. toLatexSymbol places it inside \text{} without
     * escaping.
     */
    public abstract String getSymbol();
    /**
     * Every constant builds a new array per call. An override that returned a stored array would
     * let one caller's edits show up for later callers.
     */
    public abstract int[] getOxidationStates();

    public boolean hasAnomalousConfiguration() {
        // False unless a constant overrides it. Where it returns true, getElectronConfiguration
        // comes from that constant's explicit table rather than from AufbauDistributor.
        return false;
    }
}
