/*
 * Renders hydrate questions in three forms: formatText gives the problem statement, formatHtml
 * gives the answer for the same variant, and formatLatex gives the worked solution. The solution
 * starts with molar mass equations for the compound and for water. It then adds either a mass
 * balance with the percentage derivation, or a derivation of the water multiplier n. The results
 * shown come from the question's getters; only the hydrate's total molar mass is summed here, in
 * hydrateMolarMass.
 */
package com.miderix.chemistrygen.exercise.hydrate;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.miderix.exercisegen.latex.LatexFormat.fraction;
import static com.miderix.exercisegen.latex.LatexFormat.subscript;
import static com.miderix.exercisegen.latex.LatexFormat.textBlock;

import com.miderix.chemistrygen.compound.Hydrate;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.formula.MassEquation;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.latex.AlignmentBuilder;
import com.miderix.exercisegen.decimal.DecimalNumber;

public class HydrateRenderer implements TextFormatter {
    /**
     * Built once at class load and shared by every render; its formula text also forms
     * waterPercentSymbol.
     */
    private static final Compound waterCompound = Compound.fromFormula("H2O");
    private static final String waterPercentSymbol =
            "\\%_{" + waterCompound.getFormulaText() + "}";

    /**
     * Produces four aligned lines: the hydrate's mass symbol, the compound mass plus n water
     * masses, the same sum in numbers, and the total. A compound of 160 u with multiplier 5 gives
     * 160u + 5 · 18u and then 250u.
     */
    private String massBalance(Hydrate hydrate) {
        AlignmentBuilder latexBuilder = new AlignmentBuilder();

        latexBuilder.addLine(subscript("m", hydrate.describe()));

        String line = "";

        line += subscript("m", hydrate.getCompound().getFormulaText());
        line += " + ";
        line += coefficientPrefix(hydrate);
        line += subscript("m", waterCompound.getFormulaText());

        latexBuilder.addLine(line);
        line = "";

        line += hydrate.getCompound().getMolarMass();
        line += textBlock("u");
        line += " + ";
        line += coefficientPrefix(hydrate);
        line += waterCompound.getMolarMass();
        line += textBlock("u");

        latexBuilder.addLine(line);
        line = "";

        line += hydrateMolarMass(hydrate);
        line += textBlock("u");

        latexBuilder.addLine(line);

        return latexBuilder.toLatex();
    }

    /**
     * Builds the align block by hand with & markers. The mass ratio is set equal to the percentage
     * ratio, first with symbols and then with numbers. Next comes n isolated as p / (100 − p)
     * times the mass ratio, and last the value of n.
     */
    private String hydrateFormulaSolution(HydrateQuestion question) {
        Compound compound = question.getCompound();
        DecimalNumber percentage = question.getPercentage();
        String latex = "";

        latex += "\\begin{align}";

        latex += fraction("n \\cdot " + subscript("m", waterCompound.getFormulaText()),
                "1 \\cdot " + subscript("m", compound.getFormulaText()));
        latex += " &= ";
        latex += fraction(waterPercentSymbol, "100\\% - " + waterPercentSymbol);
        latex += " \\\\ ";
        latex += fraction("n \\cdot " + waterCompound.getMolarMass() + textBlock("u"),
                compound.getMolarMass() + textBlock("u"));
        latex += " &= ";
        latex += fraction(percentage.toDecimalString() + "\\%",
                "100\\% - " + percentage.toDecimalString() + "\\%");

        latex += " \\\\ ";
        latex += "n &= ";
        latex += fraction(percentage.toDecimalString() + "\\%",
                remainingPercent(percentage).toDecimalString() + "\\%");
        latex += " \\cdot ";
        latex += fraction(compound.getMolarMass() + textBlock("u"),
                waterCompound.getMolarMass() + textBlock("u"));

        latex += " \\\\ ";
        latex += "n &= ";
        // Takes n from the question's own calculation, so the shown result matches what getHydrate
        // returns.
        latex += question.getHydrate().getMultiplier();

        latex += "\\end{align}";

        return latex;
    }

    private String percentEquation(DecimalNumber percentage) {
        return waterPercentSymbol + " = " + percentage.toDecimalString() + "\\%";
    }

    /**
     * Shows %H2O as the water share of the hydrate's mass times 100%: first with symbols, then
     * with molar masses, then the question's percentage.
     */
    private String percentageSolution(HydrateQuestion question) {
        Hydrate hydrate = question.getHydrate();
        DecimalNumber percentage = question.getPercentage();
        AlignmentBuilder latexBuilder = new AlignmentBuilder();

        latexBuilder.addLine(waterPercentSymbol);

        String line;

        line = fraction(coefficientPrefix(hydrate) +
                        subscript("m", waterCompound.getFormulaText()),
                subscript("m", hydrate.describe()));
        line += " \\cdot 100\\%";

        latexBuilder.addLine(line);

        line = fraction(coefficientPrefix(hydrate) + waterCompound.getMolarMass() + textBlock("u"),
                hydrateMolarMass(hydrate) + textBlock("u"));
        line += " \\cdot 100\\%";

        latexBuilder.addLine(line);

        latexBuilder.addLine(percentage.toDecimalString() + "\\%");

        return latexBuilder.toLatex();
    }

    /**
     * Compound mass plus multiplier times water mass, for example 160 + 5 · 18 = 250.
     */
    private int hydrateMolarMass(Hydrate hydrate) {
        return hydrate.getCompound().getMolarMass() +
                hydrate.getMultiplier() * waterCompound.getMolarMass();
    }

    private DecimalNumber remainingPercent(DecimalNumber percent) {
        return DecimalNumber.fromInt(100).subtract(percent);
    }

    /**
     * Returns the empty string for a multiplier of 1 or less, so a single water molecule is
     * written without a "1 ·" factor.
     */
    private String coefficientPrefix(Hydrate hydrate) {
        if (hydrate.getMultiplier() > 1) {
            return hydrate.getMultiplier() + " \\cdot ";
        }

        return "";
    }

    @Override
    public String formatText(Translatable translatable) {
        checkNotNull(translatable);

        HydrateQuestion question = (HydrateQuestion) translatable;

        if (question.getVariant().equals(HydrateVariant.CALCULATE_PERCENTAGE_OF_WATER)) {
            return question.getHydrate().describe();
        } else {
            String text = "";

            text += question.getCompound().getFormulaText();
            text += " \\\\ ";
            text += percentEquation(question.getPercentage());

            return text;
        }
    }

    @Override
    public String formatLatex(Translatable translatable) {
        checkNotNull(translatable);

        HydrateQuestion question = (HydrateQuestion) translatable;

        Hydrate hydrate = question.getHydrate();
        String latex = "";

        latex += new MassEquation(question.getCompound()).toLatex();
        latex += " \\\\ ";
        latex += new MassEquation(waterCompound).toLatex();
        latex += " \\\\ ";

        // The percentage variant gets the mass balance followed by the percentage lines; any other
        // variant gets the multiplier derivation.
        if (question.getVariant().equals(HydrateVariant.CALCULATE_PERCENTAGE_OF_WATER)) {
            latex += massBalance(hydrate);
            latex += " \\\\ ";
            latex += percentageSolution(question);
        } else {
            latex += hydrateFormulaSolution(question);
        }

        return latex;
    }

    @Override
    public String formatHtml(Translatable translatable) {
        checkNotNull(translatable);

        HydrateQuestion question = (HydrateQuestion) translatable;

        // Returns the answer, the reverse of formatText: the percentage for the percentage
        // question, and the hydrate's description for the formula question.
        if (question.getVariant().equals(HydrateVariant.CALCULATE_PERCENTAGE_OF_WATER)) {
            return percentEquation(question.getPercentage());
        } else {
            return question.getHydrate().describe();
        }
    }
}
