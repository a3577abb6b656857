/*
 * Renders a gas-density question three ways: plain text shows just the formula, LaTeX shows the
 * molar-mass derivation followed by aligned density working, and HTML shows only the final density
 * with its unit. The last working line and the HTML answer are both densityExpression, built from
 * densityOf.
 */
package com.miderix.chemistrygen.gasdensity;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Constants;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.formula.MolarMassEquation;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.latex.AlignmentBuilder;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

public class GasDensityRenderer implements TextFormatter
{
    private String densityExpression(final Compound compound)
    {
        // The result is the decimal string of densityOf followed by the g over dm^3 fraction from
        // densityUnit.
        return densityOf(compound).toDecimalString() + densityUnit();
    }

    private String workingSteps(final Compound compound)
    {
        final AlignmentBuilder builder = new AlignmentBuilder();

        builder.addLine("d");
        // Symbolic step: molar mass with the formula as subscript, over molar volume.
        builder.addLine(LatexFormat.fraction(LatexFormat.subscript("M", compound.getFormulaText()), LatexFormat.subscript("V", LatexFormat.textBlock("mol"))));
        // Numeric step puts the integer molar mass in grams over Constants.molarVolume in dm^3,
        // the same two numbers densityOf divides.
        builder.addLine(LatexFormat.fraction(compound.getMolarMass() + LatexFormat.textBlock("g"), Constants.molarVolume.toDecimalString() + LatexFormat.textBlock("dm^{3}")));
        builder.addLine(densityExpression(compound));

        return builder.toLatex();
    }

    private String densityUnit()
    {
        return LatexFormat.fraction(LatexFormat.textBlock("g"), LatexFormat.textBlock("dm^{3}"));
    }

    private DecimalNumber densityOf(final Compound compound)
    {
        // Divides getMolarMass() by Constants.molarVolume to 2 decimal places. The same value ends
        // the LaTeX working and is the HTML answer, so both always agree.
        return DecimalNumber.fromInt(compound.getMolarMass()).divide(Constants.molarVolume, 2);
    }

    @Override
    public String formatText(final Translatable question)
    {
        Preconditions.checkNotNull(question);
        // Only the formula text is returned, so the question shows the compound alone.
        return ((GasDensityQuestion) question).getCompound().getFormulaText();
    }

    @Override
    public String formatLatex(final Translatable question)
    {
        Preconditions.checkNotNull(question);
        final GasDensityQuestion mmq = (GasDensityQuestion) question;
        String result = "";

        //display information and step-by-step calculations
        result += new MolarMassEquation(mmq.getCompound()).toLatex() + " \\\\ ";
        result += workingSteps(mmq.getCompound());

        return result;
    }

    @Override
    public String formatHtml(final Translatable question)
    {
        Preconditions.checkNotNull(question);
        return densityExpression(((GasDensityQuestion) question).getCompound());
    }
}
