package com.miderix.chemistrygen.molarmass;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.formula.MolarMassEquation;
import com.miderix.exercisegen.latex.AlignmentBuilder;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

public class MolarMassRenderer implements TextFormatter
{
    private String molarMassUnit()
    {
        return LatexFormat.textBlock(LatexFormat.fraction("g", "mol"));
    }

    private String molarMassSymbol(final Compound compound)
    {
        return LatexFormat.subscript("M", compound.getFormulaText());
    }

    /**
     * Four aligned lines: n, m over M, the numbers with units, and the result. The last line
     * reuses getAmountOfSubstance, so it matches formatHtml.
     */
    private String workingSteps(final MolarMassQuestion question)
    {
        final AlignmentBuilder builder = new AlignmentBuilder();

        //n step
        builder.addLine("n");

        //n = 
        builder.addLine(LatexFormat.fraction("m", molarMassSymbol(question.getCompound())));

        //numeric equation
        final String numerator = question.getSampleMass().toDecimalString() + LatexFormat.textBlock("g");
        // The getMolarMass() value stands in the M position with unit g/mol. It is the same
        // divisor getAmountOfSubstance uses.
        final String denominator = question.getCompound().getMolarMass() + molarMassUnit();
        builder.addLine(LatexFormat.fraction(numerator, denominator));

        //the result
        builder.addLine(question.getAmountOfSubstance().toDecimalString() + LatexFormat.textBlock("mol"));

        return builder.toLatex();
    }

    @Override
    public String formatText(final Translatable question)
    {
        Preconditions.checkNotNull(question);
        final MolarMassQuestion mmq = (MolarMassQuestion) question;
        // Wraps formula and mass in a one-column LaTeX array so they stack on two rows, with \\
        // separating the rows.
        String result = "";

        //the mass of the compound, m =	
        result += "\\begin{array}{c}";
        result += mmq.getCompound().getFormulaText();
        result += " \\\\ ";
        result += "m = ";
        result += mmq.getSampleMass().toDecimalString();
        result += LatexFormat.textBlock("g");
        result += "\\end{array}";

        return result;
    }

    @Override
    public String formatLatex(final Translatable question)
    {
        Preconditions.checkNotNull(question);
        final MolarMassQuestion mmq = (MolarMassQuestion) question;
        // The \\ ends the molar mass equation line before the working starts.
        String result = "";

        //display information and step-by-step calculations
        result += new MolarMassEquation(mmq.getCompound()).toLatex() + " \\\\ ";
        result += workingSteps(mmq);

        return result;
    }

    @Override
    public String formatHtml(final Translatable question)
    {
        Preconditions.checkNotNull(question);
        final MolarMassQuestion mmq = (MolarMassQuestion) question;
        String result = "";
        result += "n = ";
        result += mmq.getAmountOfSubstance().toDecimalString();
        result += LatexFormat.textBlock("mol");
        return result;
    }
}
