/*
 * Renders a HeatExchangeProblem as LaTeX in three forms. formatText states the givens and appends
 * the compound's solubility table, formatHtml gives only the final answer, and formatLatex writes
 * the worked solution. The worked solution always starts with the two mass balances at T1 (solute,
 * then water) and then appends the variant's own steps and difference equation. problem.getTerms()
 * supplies the T1 state: its numerator is printed as solute mass, its denominator as water mass
 * and its quotient where the solution mass belongs. computeResult() supplies the state the steps
 * solve for.
 */
package com.miderix.chemistrygen.a.c.e.heatexchange;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Fraction;
import com.miderix.chemistrygen.compound.SolubilityTable;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.notation.LocaleManager;
import com.miderix.exercisegen.notation.NotationSymbols;

public class SolutionRenderer implements TextFormatter {

    /**
     * Shared by formatText and formatHtml; prints m, the mass and a g unit.
     */
    private String formatMassResult(DecimalNumber mR) {
        String latex = "";
        latex += "m = ";
        latex += mR.toDecimalString();
        latex += LatexFormat.textBlock("g");
        return latex;
    }

    /**
     * Subtracts solute masses in the order set by isHeating: heating prints solute_2 − solute_1
     * (result numerator minus T1 numerator), cooling the reverse. The closing value is the
     * problem's own substance change and is not recomputed here.
     */
    private String buildSubstanceDifferenceEquation(HeatExchangeProblem problem) {
        Fraction terms = problem.getTerms();
        Fraction result = problem.computeResult();
        String latex = "";
        latex += "\\begin{align}";
        latex += "m &= ";

        if(problem.isHeating()) {
            latex += Fraction.getSoluteMassLabel() + "_{2}";
            latex += " - ";
            latex += Fraction.getSoluteMassLabel() + "_{1}";
        } else {
            latex += Fraction.getSoluteMassLabel() + "_{1}";
            latex += " - ";
            latex += Fraction.getSoluteMassLabel() + "_{2}";
        }

        latex += " \\\\ ";
        latex += "m &= ";

        if(problem.isHeating()) {
            latex += result.formatNumerator();
            latex += " - ";
            latex += terms.formatNumerator();
        } else {
            latex += terms.formatNumerator();
            latex += " - ";
            latex += result.formatNumerator();
        }

        latex += " = ";
        latex += problem.getSubstanceChange().toDecimalString();
        latex += LatexFormat.textBlock("g");
        latex += "\\end{align}";

        return latex;

    }

    /**
     * Answer line for the water-difference variant, using the problem's water change.
     */
    private String formatMassResultOfSolution(HeatExchangeProblem problem) {
        String latex = "";
        latex += "m = ";
        latex += problem.getWaterChange().toDecimalString();
        latex += LatexFormat.textBlock("g");
        return latex;
    }

    /**
     * Mirrors the substance version but on water masses (denominators), with the order flipped:
     * heating prints water_1 − water_2, cooling water_2 − water_1.
     */
    private String buildWaterDifferenceEquation(HeatExchangeProblem problem) {
        Fraction terms = problem.getTerms();
        Fraction result = problem.computeResult();
        String latex = "";
        latex += "\\begin{align}";
        latex += "m &= ";
        
        if(problem.isHeating()) {
            latex += Fraction.getWaterMassLabel() + "_{1}";
            latex += " - ";
            latex += Fraction.getWaterMassLabel() + "_{2}";
        } else {
            latex += Fraction.getWaterMassLabel() + "_{2}";
            latex += " - ";
            latex += Fraction.getWaterMassLabel() + "_{1}";
        }
        
        latex += " \\\\ ";
        latex += "m &= ";

        if(problem.isHeating()) {
            latex += terms.formatDenominator();
            latex += " - ";
            latex += result.formatDenominator();
        } else {
            latex += result.formatDenominator();
            latex += " - ";
            latex += terms.formatDenominator();
        }

        latex += " = ";
        latex += problem.getWaterChange().toDecimalString();
        latex += LatexFormat.textBlock("g");
        latex += "\\end{align}";
        return latex;
    }

    /**
     * Final-temperature variant: adds (heating) or subtracts (cooling) the given mass change to
     * the T1 solute mass. It ends at computeResult()'s numerator, which buildFinalTemperatureSteps
     * then relates to the water mass.
     */
    private String buildFinalTemperatureEquation(HeatExchangeProblem problem) {
        Fraction terms = problem.getTerms();
        Fraction result = problem.computeResult();
        String latex = "";
        latex += "\\begin{align}";
        latex += Fraction.getSoluteMassLabel() + "_{2}";
        latex += " &= ";
        latex += Fraction.getSoluteMassLabel() + "_{1}";

        if(problem.isHeating()) latex += " + ";
        else latex += " - ";

        latex += "m";
        latex += " \\\\ ";
        latex += Fraction.getSoluteMassLabel() + "_{2}";
        latex += " &= ";
        latex += terms.formatNumerator();

        if(problem.isHeating()) latex += " + ";
        else latex += " - ";

        latex += problem.getSubstanceChange().toDecimalString() 
            + LatexFormat.textBlock("g");

        latex += " = ";
        latex += result.formatNumerator();
        latex += "\\end{align}";
        return latex;
    }

    /**
     * Solves s2/100 g = solute_2/water for solute_2, with s2 read from the table at the final
     * temperature. The water mass is computeResult()'s denominator and the answer its numerator;
     * e.g. s2 = 45 and 200 g water give 45/100 · 200 = 90 g.
     */
    private String buildSubstanceDifferenceSteps(HeatExchangeProblem problem) {
        Fraction m_A2 = problem.computeResult();
        SolubilityTable table = SolubilityTable.getInstance();
        int s2 = table.getSolubility(problem.getSolution(), 
            problem.getFinalTemperature());

        String latex = "";
        latex += "\\begin{align}";
        latex += LatexFormat.fraction("s_{2}", 
            "100" + LatexFormat.textBlock("g"));
        latex += " &= ";

        latex += LatexFormat.fraction(Fraction.getSoluteMassLabel() + "_{2}",
            Fraction.getWaterMassLabel());

        latex += " \\\\ ";

        latex += LatexFormat.fraction(s2 + LatexFormat.textBlock("g"),
            "100" + LatexFormat.textBlock("g"));

        latex += " &= ";

        latex += LatexFormat.fraction(Fraction.getSoluteMassLabel() + "_{2}",
            m_A2.formatDenominator());

        latex += " \\\\ ";
        latex += Fraction.getSoluteMassLabel() + "_{2}";
        latex += " &= ";

        latex += LatexFormat.fraction(s2 + LatexFormat.textBlock("g"),
            "100" + LatexFormat.textBlock("g"));

        latex += " \\cdot ";
        latex += m_A2.formatDenominator();
        latex += " \\\\ ";

        latex += Fraction.getSoluteMassLabel() + "_{2}";
        latex += " &= ";
        latex += m_A2.formatNumerator();
        latex += "\\end{align}";

        return latex;
    }

    /**
     * Solves s2/100 g = solute/water_2 as water_2 = 100 g · solute / s2. The solute comes from
     * computeResult()'s numerator and the answer is its denominator; e.g. 90 g solute and s2 = 45
     * give 200 g.
     */
    private String buildWaterDifferenceSteps(HeatExchangeProblem problem) {
        Fraction m_H2O = problem.computeResult();
        SolubilityTable table = SolubilityTable.getInstance();
        int s2 = table.getSolubility(problem.getSolution(), 
            problem.getFinalTemperature());

        String latex = "";
        latex += "\\begin{align}";
        latex += LatexFormat.fraction("s_{2}", 
            "100" + LatexFormat.textBlock("g"));

        latex += " &= ";

        // Solute carries no index in this variant, matching both mass-balance blocks.
        latex += LatexFormat.fraction(Fraction.getSoluteMassLabel(),
            Fraction.getWaterMassLabel() + "_{2}");
        
        latex += " \\\\ ";

        latex += LatexFormat.fraction(s2 + LatexFormat.textBlock("g"),
            "100" + LatexFormat.textBlock("g"));

        latex += " &= ";

        latex += LatexFormat.fraction(m_H2O.formatNumerator(),
            Fraction.getWaterMassLabel() + "_{2}");
        
        latex += " \\\\ ";
        latex += Fraction.getWaterMassLabel() + "_{2}";
        latex += " &= ";

        latex += LatexFormat.fraction("100" + LatexFormat.textBlock("g")
            + " \\cdot " + m_H2O.formatNumerator(),
            s2 + LatexFormat.textBlock("g"));

        latex += " \\\\ ";

        latex += Fraction.getWaterMassLabel() + "_{2}";
        latex += " &= ";
        latex += m_H2O.formatDenominator();

        latex += "\\end{align}";
        return latex;

    }

    /**
     * Prints T_2 with a degree-Celsius unit; it is a given in formatText and the answer in
     * formatHtml.
     */
    private String formatTemperatureResult(int temperature) {
        String latex = "";
        latex += "T_{2} = ";
        latex += temperature;
        latex += LatexFormat.textBlock(LatexFormat.degreeSymbol() + "C");
        return latex;
    }

    /**
     * Reverses the substance steps: from the solute_2 and water mass in computeResult() it
     * recovers s2 per 100 g of water. The printed T2 is then taken from the problem, not looked up
     * from the computed s2.
     */
    private String buildFinalTemperatureSteps(HeatExchangeProblem problem) {
        Fraction terms = problem.computeResult();
        String latex = "";
        latex += "\\begin{align}";
        latex += LatexFormat.fraction("s_{2}",
            "100" + LatexFormat.textBlock("g"));

        latex += " &= ";
        latex += LatexFormat.fraction(Fraction.getSoluteMassLabel() +
            "_{2}", Fraction.getWaterMassLabel());

        latex += " \\\\ ";

        latex += LatexFormat.fraction("s_{2}",
            "100" + LatexFormat.textBlock("g"));

        latex += " &= ";
        latex += LatexFormat.fraction(terms.formatNumerator(), 
            terms.formatDenominator());

        latex += " \\\\ ";
        latex += "s_{2} &= ";
        latex += LatexFormat.fraction(terms.formatNumerator(), 
            terms.formatDenominator());

        latex += " \\cdot ";
        latex += "100" + LatexFormat.textBlock("g");

        latex += " \\\\ ";

        // solute mass per 100 g of water, two decimal places
        DecimalNumber sol = terms.getNumerator().shift(2)
            .divide(terms.getDenominator(), 2);

        // E.g. 90 g solute in 200 g water: 9000 / 200 gives s2 = 45.00 g.
        latex += "s_{2} &= ";
        latex += sol.toDecimalString() + LatexFormat.textBlock("g");
        latex += " \\\\ ";
        latex += "T_{2} &= ";
        latex += problem.getFinalTemperature();

        latex += LatexFormat.textBlock(LatexFormat.degreeSymbol() + "C");
        latex += "\\end{align}";
        return latex;

    }

    /**
     * Solute mass at T1 from the saturated ratio s1/(100 g + s1) = solute/m_1, with m_1 printed
     * from the terms' quotient. E.g. s1 = 30 and m_1 = 260 g give 30/130 · 260 = 60 g.
     */
    private String buildSubstanceMassBalance(HeatExchangeProblem problem) {
        NotationSymbols notation = LocaleManager.getInstance().getNotation();
        Fraction terms = problem.getTerms();
        SolubilityTable table = SolubilityTable.getInstance();
        int s1 = table.getSolubility(problem.getSolution(),
            problem.getInitialTemperature());

        String solute = Fraction.getSoluteMassLabel();

        // Index 1 is added in every variant except the water difference, where one unindexed
        // solute mass appears throughout.
        if(!problem.getCalculationType().equals(HeatingCoolingVariant
                .CALCULATE_DIFFERENCE_OF_WATER)) solute += "_{1}";

        String latex = "";

        latex += "\\begin{align}";

        latex += LatexFormat.fraction("s_{1}",
            "100" + LatexFormat.textBlock("g") + " + s_{1}");

        latex += " &= ";

        latex += LatexFormat.fraction(solute, 
            notation.massLabel() + "_{1}");

        latex += " \\\\ ";

        latex += LatexFormat.fraction(s1 + LatexFormat.textBlock("g"),
            "100" + LatexFormat.textBlock("g") + " + " +
                s1 + LatexFormat.textBlock("g"));

        latex += " &= ";

        latex += LatexFormat.fraction(solute, terms.formatQuotient());
        latex += " \\\\ ";
        latex += solute;
        latex += " &= ";

        // s1 + 100 is integer addition done before string concatenation, so this denominator
        // prints as one number (130 g for s1 = 30), unlike the 100 g + 30 g form above.
        latex += LatexFormat.fraction(s1 + LatexFormat.textBlock("g"),
                s1 + 100 + LatexFormat.textBlock("g"));

        latex += " \\cdot ";
        latex += terms.formatQuotient();
        latex += " \\\\ ";
        
        latex += solute;
        latex += " &= ";
        latex += terms.formatNumerator();
        
        latex += "\\end{align}";
        return latex;

    }

    /**
     * Water at T1 as solution mass minus solute, e.g. 260 − 60 = 200 g. The water label gets index
     * 1 only in the water-difference variant and the solute label in every other one, matching the
     * rest of each variant's solution.
     */
    private String buildWaterMassBalance(HeatExchangeProblem problem) {
        NotationSymbols notation = LocaleManager.getInstance().getNotation();
        Fraction terms = problem.getTerms();
        String solute = Fraction.getSoluteMassLabel();

        if(!problem.getCalculationType().equals(HeatingCoolingVariant
                .CALCULATE_DIFFERENCE_OF_WATER)) solute += "_{1}";

        String water = Fraction.getWaterMassLabel();

        if(problem.getCalculationType().equals(HeatingCoolingVariant
                .CALCULATE_DIFFERENCE_OF_WATER)) water += "_{1}";

        String latex = "";
        latex += "\\begin{align}";

        latex += water;
        latex += " &= ";
        latex += notation.massLabel() + "_{1}";
        latex += " - ";
        latex += solute;
        latex += " \\\\ ";

        latex += water;
        latex += " &= ";
        latex += terms.formatQuotient();
        latex += " - ";
        latex += terms.formatNumerator();
        latex += " = ";
        latex += terms.formatDenominator();

        latex += "\\end{align}";
        return latex;
    }

    /**
     * Problem statement: solution mass, T1, then either the mass change (final-temperature
     * variant) or T2 (both difference variants), followed by the compound formula and its
     * solubility table, from which s1 and s2 are read.
     */
    @Override
    public String formatText(Translatable res) {
        Preconditions.checkNotNull(res);
        // Throws ClassCastException for any Translatable that is not a HeatExchangeProblem; the
        // other two format methods cast the same way.
        HeatExchangeProblem problem = (HeatExchangeProblem)res;
        NotationSymbols notation = LocaleManager.getInstance().getNotation();
        String latex = "";
        latex += "\\begin{array}{c}";
        latex += notation.massLabel();
        latex += " = ";
        latex += problem.getTerms().formatQuotient();
        latex += " \\quad ";
        latex += "T_{1} = ";
        latex += problem.getInitialTemperature();
        latex += LatexFormat.textBlock(LatexFormat.degreeSymbol() + "C");
        latex += " \\quad ";

        if(problem.getCalculationType().equals(HeatingCoolingVariant
                .CALCULATE_FINAL_TEMPERATURE))
            latex += formatMassResult(problem.getSubstanceChange());

        else latex += formatTemperatureResult(problem.getFinalTemperature());
        
        SolubilityTable table = SolubilityTable.getInstance();
        Compound r = problem.getSolution();
        // Inserts an empty row between the givens and the table.
        latex += " \\\\ \\ \\\\ ";
        latex += r.getFormulaText() + ":";
        latex += " \\\\ ";
        latex += table.toLatex(r);
        latex += "\\end{array}";
        return latex;

    }

    @Override
    public String formatLatex(Translatable res) {
        Preconditions.checkNotNull(res);
        HeatExchangeProblem problem = (HeatExchangeProblem)res;

        String latex = "";
        latex += buildSubstanceMassBalance(problem);

        // A line break, a control space and another break leave a blank row between blocks; the
        // same separator recurs below.
        latex += " \\\\ ";
        latex += "\\ ";
        latex += " \\\\ ";
        latex += buildWaterMassBalance(problem);
        latex += " \\\\ ";
        latex += "\\ ";
        latex += " \\\\ ";

        // In the final-temperature case the equation comes first, because it yields solute_2,
        // which the steps then turn into s2 and T2. The other cases derive the T2 state first and
        // subtract afterwards.
        switch(problem.getCalculationType()) {
            case CALCULATE_DIFFERENCE_OF_SUBSTANCE:
                latex += buildSubstanceDifferenceSteps(problem);
                latex += " \\\\ ";
                latex += "\\ ";
                latex += " \\\\ ";
                latex += buildSubstanceDifferenceEquation(problem);
                break;
            case CALCULATE_DIFFERENCE_OF_WATER:
                latex += buildWaterDifferenceSteps(problem);
                latex += " \\\\ ";
                latex += "\\ ";
                latex += " \\\\ ";
                latex += buildWaterDifferenceEquation(problem);
                break;
            case CALCULATE_FINAL_TEMPERATURE:
                latex += buildFinalTemperatureEquation(problem);
                latex += " \\\\ ";
                latex += "\\ ";
                latex += " \\\\ ";
                latex += buildFinalTemperatureSteps(problem);
        }
        
        return latex;
    }

    /**
     * Returns only the answer; the final-temperature variant has no case and reaches the T2 line
     * after the switch.
     */
    @Override
    public String formatHtml(Translatable res) {
        Preconditions.checkNotNull(res);
        HeatExchangeProblem problem = (HeatExchangeProblem)res;
        
        switch(problem.getCalculationType()) {
            case CALCULATE_DIFFERENCE_OF_SUBSTANCE:
                return formatMassResult(problem.getSubstanceChange());
            case CALCULATE_DIFFERENCE_OF_WATER:
                return formatMassResultOfSolution(problem);
        }

        return formatTemperatureResult(problem.getFinalTemperature());
    }
}
