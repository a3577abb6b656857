package com.miderix.chemistrygen.compound;

import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.decimal.ScientificNotation;

/**
 * Chemical constants
 */
public class Constants {

    /**
     * Avogadro constant
     */
    public static final ScientificNotation avogadroConstant = new ScientificNotation(
        DecimalNumber.parse("6.02"),
        23);

    /**
     * Molar volume of ideal gas at STP
     */
    public static final DecimalNumber molarVolume = DecimalNumber.parse("22.4");
}
