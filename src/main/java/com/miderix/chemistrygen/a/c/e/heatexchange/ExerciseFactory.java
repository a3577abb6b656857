/*
 * Builds one random heating-or-cooling solubility problem. It picks a compound and two different
 * table temperatures and reads both solubilities in grams per 100 g of water. It then chooses a
 * water mass, derives the saturated solution mass at the first temperature, and wraps these in the
 * problem type for the picked variant.
 */
package com.miderix.chemistrygen.a.c.e.heatexchange;

import app.util.IntMath;
import app.util.RandomUtils;
import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.SolubilityTable;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.model.ElementSelection;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;

public class ExerciseFactory implements LabelResolver {

    @Override
    public Translatable resolve(Selection selection) {
        Preconditions.checkNotNull(selection);
        // Throws ClassCastException unless the selection is an ElementSelection whose element
        // picks a HeatingCoolingVariant.
        ElementSelection elementSelection = (ElementSelection)selection;

        SolubilityTable table = SolubilityTable.getInstance();
        Compound[] compounds = table.getCompounds();
        int[] temps = table.getTemperatures();

        Compound r = compounds[RandomUtils.randomIndex(compounds.length)];
        // The table must hold at least two temperatures, or the loop below never ends.
        int i = RandomUtils.randomIndex(temps.length);
        int j;
        // pick a second temperature that differs from the first
        do j = RandomUtils.randomIndex(temps.length); while(j == i);
        int T1 = temps[i];
        int T2 = temps[j];

        HeatingCoolingVariant variant = (HeatingCoolingVariant) elementSelection
                .getElement().pick();

        int s1 = table.getSolubility(r, T1);
        int s2 = table.getSolubility(r, T2);

        int mH2O;
        if(variant.equals(HeatingCoolingVariant.CALCULATE_DIFFERENCE_OF_WATER)) {
            // water mass chosen so that the derived masses come out as whole grams
            int gcd = IntMath.gcd(IntMath.gcd(100, s1), s2);
            int m = IntMath.gcd(s2, s1);
            // E.g. s1 = 30, s2 = 45: 100/gcd(100,30,45) = 20 and 45/gcd(45,30) = 3, so mH2O =
            // lcm(20,3) = 60.
            mH2O = IntMath.lcm(100 / gcd, s2 / m);
        }

        else mH2O = RandomUtils.randomInt(1, 10) * 100;

        // Solution mass at T1; e.g. s1 = 30 and mH2O = 200 give 60 + 200 = 260.
        int mR = s1 * mH2O / 100 + mH2O;

        return switch (variant) {
            case CALCULATE_DIFFERENCE_OF_SUBSTANCE ->
                new SubstanceDifferenceProblem(r, mR, T1, T2);
            case CALCULATE_DIFFERENCE_OF_WATER ->
                new WaterDifferenceProblem(r, mR, T1, T2);
            default -> {
                int deltaS = s2 - s1;
                // Only the mass change is passed on, not T2, and it is negative when s2 < s1; mH2O
                // is a multiple of 100 on this path, so the division is exact.
                int deltaM = deltaS * mH2O / 100;
                yield new FinalTemperatureProblem(r, mR, T1, deltaM);
            }
        };

    }
}
