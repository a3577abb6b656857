/*
 * Holds a fixed table of salt solubilities in grams at 20, 40, 60 and 80 degrees, shared through
 * one lazily created instance. A lookup turns a temperature into a column index and reads that
 * column from the compound's row. toLatex follows the same path to print a two-row array of
 * temperatures over solubilities. Only compounds put in the private constructor are known, and
 * getSolubility and toLatex reject any other.
 */
package com.miderix.chemistrygen.compound;

import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.latex.LatexFormat;
import com.google.common.base.Preconditions;
import java.util.HashMap;
import java.util.Map;

public class SolubilityTable {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static SolubilityTable instance = null;
    // Solubility in grams at each temperature returned by getTemperatures()
    private Map<Compound, int[]> solubilities = new HashMap<>();

    /**
     * Each row holds four values in the order of getTemperatures; HashMap lookups rely on
     * Compound's equals and hashCode.
     */
    private SolubilityTable() {
        solubilities.put(Compound.fromFormula("KI"), new int[] {144, 162, 176, 192});
        solubilities.put(Compound.fromFormula("KF"), new int[] {95, 138, 142, 150});
        solubilities.put(Compound.fromFormula("KCl"), new int[] {34, 40, 46, 51});
        solubilities.put(Compound.fromFormula("KNO2"), new int[] {306, 329, 348, 376});
        solubilities.put(Compound.fromFormula("KNO3"), new int[] {32, 64, 110, 169});
        solubilities.put(Compound.fromFormula("KBr"), new int[] {65, 75, 86, 95});
        solubilities.put(Compound.fromFormula("CaCl2"), new int[] {75, 128, 137, 147});
        solubilities.put(Compound.fromFormula("NaNO3"), new int[] {88, 102, 122, 148});
        solubilities.put(Compound.fromFormula("CuCl2"), new int[] {73, 88, 97, 104});
        solubilities.put(Compound.fromFormula("K2SO4"), new int[] {11, 15, 18, 21});
        solubilities.put(Compound.fromFormula("K2CO3"), new int[] {111, 117, 127, 140});
        solubilities.put(Compound.fromFormula("NaClO3"), new int[] {96, 115, 137, 167});
        solubilities.put(Compound.fromFormula("FeBr2"), new int[] {117, 133, 144, 168});
        solubilities.put(Compound.fromFormula("Al(NO3)3"), new int[] {74, 89, 106, 132});
    }

    /**
     * Maps only 20, 40, 60 and 80 to columns 0 to 3; any other temperature throws
     * IllegalArgumentException.
     */
    private int temperatureIndex(int temperature) {
        switch (temperature) {
        case 20:
            return 0;
        case 40:
            return 1;
        case 60:
            return 2;
        case 80:
            return 3;
        }
        throw new IllegalArgumentException("Temperature of " + temperature
                + " is not supported.");
    }

    public static SolubilityTable getInstance() {
        if (instance == null) {
            instance = new SolubilityTable();
        }
        return instance;
    }

    public String toLatex(Compound compound) {
        Preconditions.checkNotNull(compound);
        Preconditions.checkArgument(solubilities.containsKey(compound));

        // Four right-aligned columns, one per temperature: a heading row, a rule, then the values,
        // for KCl 34, 40, 46 and 51 each followed by a text-mode g.
        StringBuilder latex = new StringBuilder("\\begin{array}{r|r|r|r}");

        boolean first = true;
        for (int temperature : getTemperatures()) {
            if (!first) {
                latex.append(" & ");
            }
            latex.append(temperature);
            latex.append(LatexFormat.textBlock(LatexFormat.degreeSymbol() + "C"));
            first = false;
        }
        latex.append(" \\\\ \\hline ");
        first = true;
        for (int temperature : getTemperatures()) {
            if (!first) {
                latex.append(" & ");
            }
            latex.append(getSolubility(compound, temperature));
            latex.append(LatexFormat.textBlock("g"));
            first = false;
        }

        latex.append("\\end{array}");
        return latex.toString();
    }

    /**
     * The order follows HashMap iteration, not the order of the puts above.
     */
    public Compound[] getCompounds() {
        return solubilities.keySet().toArray(new Compound[0]);
    }

    /**
     * A new array on each call, so a caller that changes it cannot alter later lookups.
     */
    public int[] getTemperatures() {
        return new int[] { 20, 40, 60, 80 };
    }

    /**
     * For KNO3 at 60 the index is 2 and the result is 110.
     */
    public int getSolubility(Compound compound, int temperature) {
        Preconditions.checkNotNull(compound);
        Preconditions.checkArgument(solubilities.containsKey(compound));

        int[] solubilityArray = solubilities.get(compound);
        return solubilityArray[temperatureIndex(temperature)];
    }
}
