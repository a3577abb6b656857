/*
 * Renders a percent-composition problem: formatText gives the formula as the problem, formatHtml
 * lists each element's mass percentage as the answer, and formatLatex gives the worked solution.
 * The solution starts with the compound's molar mass equation, then shows each element's mass
 * contribution and its percentage derivation. Elements appear in the order getElements returns
 * them. The final percentages come from getMassPercent, not from dividing the fractions shown.
 */
package com.miderix.chemistrygen.percentcomposition;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.miderix.exercisegen.latex.LatexFormat.fraction;
import static com.miderix.exercisegen.latex.LatexFormat.textBlock;

import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.chemistrygen.formula.MassEquation;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.latex.AlignmentBuilder;

import java.util.List;

public class CompoundPercentRenderer implements TextFormatter {
    private String percentLabel(Element element) {
        return "\\%" + element.toLatexSymbol();
    }

    /**
     * Value is getAtomCountOf times the element's count, followed by the "u" text block. For example,
     * 16 and 2 give "32" then "u".
     */
    private String massValue(Element element, Compound compound) {
        String massValue = "";

        massValue += compound.getAtomCountOf(element) * element.getMolarMass();
        massValue += textBlock("u");

        return massValue;
    }

    /**
     * Writes m_E, then the count times the molar mass when the count is not 1, then the total. In
     * CO2, oxygen gives m_O = 2 · 16u = 32u, while carbon gives just m_C = 12u.
     */
    private String massEquation(Element element, Compound compound) {
        String latex = "";

        latex += "m_{";
        latex += element.toLatexSymbol();
        latex += "}";

        // When getAtomCountOf is 1, the multiplication step would add nothing, so only the final value
        // is shown.
        if (compound.getAtomCountOf(element) != 1) {
            latex += " = ";
            latex += compound.getAtomCountOf(element);
            latex += " \\cdot ";
            latex += element.getMolarMass();
            latex += textBlock("u");
        }

        latex += " = ";

        latex += massValue(element, compound);

        return latex;
    }

    /**
     * Four aligned lines: the percent label, the symbolic ratio m_E / m_formula · 100%, the same
     * ratio with masses, and the compound's getMassPercent value. For oxygen in CO2 the third line
     * is 32u / 44u · 100%.
     */
    private String percentRow(Element element, Compound compound) {
        AlignmentBuilder builder = new AlignmentBuilder();

        builder.addLine(percentLabel(element));

        String formulaMassSymbol = "m_{" + compound.getFormulaText() + "}";

        builder.addLine(fraction("m_{" + element.toLatexSymbol() + "}", formulaMassSymbol) +
                " \\cdot 100\\%");
        // The numerator is the element's value from massValue. The denominator is
        // compound.getMolarMass() with the "u" label.
        builder.addLine(fraction(massValue(element, compound),
                compound.getMolarMass() + textBlock("u")) + " \\cdot 100\\%");

        builder.addLine(compound.getMassPercent(element) + "\\%");

        return builder.toLatex();
    }

    @Override
    public String formatText(Translatable translatable) {
        checkNotNull(translatable);

        CompoundPercentProblem question = (CompoundPercentProblem) translatable;

        // The problem statement is only the formula text.
        return question.getCompound().getFormulaText();
    }

    @Override
    public String formatLatex(Translatable translatable) {
        checkNotNull(translatable);

        CompoundPercentProblem question = (CompoundPercentProblem) translatable;

        Compound compound = question.getCompound();

        List<Element> elements = compound.getElements();
        StringBuilder builder = new StringBuilder();

        builder.append(new MassEquation(compound).toLatex());

        // Each element adds a separator, its mass equation, another separator and its percentage
        // row. The rows therefore follow the molar mass line with no trailing separator.
        for (Element element : elements) {
            builder.append(" \\\\ ");
            builder.append(massEquation(element, compound));
            builder.append(" \\\\ ");
            builder.append(percentRow(element, compound));
        }

        return builder.toString();
    }

    @Override
    public String formatHtml(Translatable translatable) {
        checkNotNull(translatable);

        CompoundPercentProblem question = (CompoundPercentProblem) translatable;

        Compound compound = question.getCompound();

        List<Element> elements = compound.getElements();
        StringBuilder builder = new StringBuilder();

        builder.append("\\begin{align}");

        // Places separators only between rows; a compound with no elements would give an empty
        // align block.
        boolean firstElement = true;

        for (Element element : elements) {
            if (!firstElement) {
                builder.append(" \\\\ ");
            }

            builder.append(percentLabel(element));
            builder.append(" &= ");

            builder.append(compound.getMassPercent(element));
            builder.append("\\%");

            firstElement = false;
        }

        builder.append("\\end{align}");

        return builder.toString();
    }
}
