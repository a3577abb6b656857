/*
 * Produces three renderings of a problem, all built as LaTeX strings, using "\\\\" for line breaks
 * and "\\quad" for spacing. formatText lists the given quantities and marks the unknown with "=
 * ?". formatLatex shows the general formula, then a three-row derivation for the variant.
 * formatHtml returns only the answer line. The solubility always comes from solve, so it is shown
 * with that method's rounding.
 */
package com.miderix.chemistrygen.solubility;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Fraction;
import com.miderix.exercisegen.latex.LatexFormat;
import com.miderix.exercisegen.model.TextFormatter;
import com.miderix.exercisegen.model.Translatable;

/**
 * Renders a SolubilityProblem.
 *
 */
public class SolubilityRenderer implements TextFormatter
{
    /**
     * The reference 100 g amount that the solubility is defined against, with the unit set as a
     * text block.
     */
    private static final String hundredGrams = "100" + LatexFormat.textBlock("g");

    /**
     * Solves the proportion for the solute mass in three rows: the proportion, the solute mass
     * isolated as solubility over 100 g times water mass, and the result.
     */
    private String substanceMassSolution(final SolubilityProblem problem)
    {
        final Fraction quantities = problem.getQuantities();
        String res = "";
        res += LatexFormat.fraction(formattedSolubility(problem), hundredGrams);
        res += " = ";
        res += LatexFormat.fraction(Fraction.getSoluteMassLabel(), quantities.formatDenominator());
        res += " \\\\ ";
        res += Fraction.getSoluteMassLabel();
        res += " = ";
        res += LatexFormat.fraction(formattedSolubility(problem), hundredGrams);
        res += " \\cdot ";
        res += quantities.formatDenominator();
        res += " \\\\ ";

        return res + soluteEquation(problem);
    }

    private String soluteEquation(final SolubilityProblem problem)
    {
        return Fraction.getSoluteMassLabel() + " = " + problem.getQuantities().formatNumerator();
    }

    /**
     * Solves the proportion for the water mass: the solute mass is multiplied by the inverted
     * ratio of 100 g over the solubility, and the last row gives the stored water mass.
     */
    private String waterMassSolution(final SolubilityProblem problem)
    {
        final Fraction quantities = problem.getQuantities();
        String res = "";
        res += LatexFormat.fraction(formattedSolubility(problem), hundredGrams);
        res += " = ";
        res += LatexFormat.fraction(quantities.formatNumerator(), Fraction.getWaterMassLabel());
        res += " \\\\ ";
        res += Fraction.getWaterMassLabel();
        res += " = ";
        res += quantities.formatNumerator();
        res += " \\cdot ";
        res += LatexFormat.fraction(hundredGrams, formattedSolubility(problem));
        res += " \\\\ ";

        return res + waterEquation(problem);
    }

    private String waterEquation(final SolubilityProblem problem)
    {
        return Fraction.getWaterMassLabel() + " = " + problem.getQuantities().formatDenominator();
    }

    /**
     * Derives the solubility as the mass ratio times 100 g, ending with the value from solve.
     */
    private String solubilitySolution(final SolubilityProblem problem)
    {
        final Fraction quantities = problem.getQuantities();
        String res = "";
        res += LatexFormat.fraction(solubilitySymbol(), hundredGrams);
        res += " = ";
        res += LatexFormat.fraction(quantities.formatNumerator(), quantities.formatDenominator());
        res += " \\\\ ";
        res += solubilitySymbol() + " = ";
        res += LatexFormat.fraction(quantities.formatNumerator(), quantities.formatDenominator());
        res += " \\cdot ";
        res += hundredGrams;
        res += " \\\\ ";

        return res + solubilityEquation(problem);
    }

    private String solubilitySymbol()
    {
        return "s";
    }

    /**
     * The solubility is shown with a g unit; for example, 6 g in 40 g gives 15 g.
     */
    private String formattedSolubility (final SolubilityProblem problem)
    {
        return problem.solve ().toDecimalString() +  LatexFormat.textBlock("g");
    }

    private String solubilityEquation(final SolubilityProblem problem)
    {
        return solubilitySymbol() + " = " + formattedSolubility(problem);
    }

    @Override
    public String formatText(final Translatable translatable)
    {
        Preconditions.checkNotNull(translatable);
        final SolubilityProblem problem = (SolubilityProblem)translatable;
        String res = "";
        switch (problem.getVariant())
        {
            // Each case states the two known quantities, then the symbol of the unknown.
            case CALCULATE_SOLUBILITY:

                res += soluteEquation(problem);
                res += " \\quad ";
                res += waterEquation(problem);
                res += " \\quad ";
                res += solubilitySymbol();

                return res + " = ?";
            case CALCULATE_MASS_OF_SUBSTANCE:

                res += solubilityEquation(problem);
                res += " \\quad ";
                res += waterEquation(problem);
                res += " \\quad ";
                res += Fraction.getSoluteMassLabel();

                return res + " = ?";
            case CALCULATE_MASS_OF_WATER:

                res += solubilityEquation(problem);
                res += " \\quad ";
                res += soluteEquation(problem);
                res += " \\quad ";
                res += Fraction.getWaterMassLabel();

                return res + " = ?";
        }
        // Reached only for a variant not listed above, and then returns an empty string.
        return res;
    }


    @Override
    public String formatLatex(final Translatable translatable)
    {
        Preconditions.checkNotNull(translatable);
        final SolubilityProblem problem = (SolubilityProblem)translatable;

        String res = "";
        res += formula();
        res += " \\\\ ";

        switch (problem.getVariant())
        {
            case CALCULATE_SOLUBILITY:
                return res + solubilitySolution(problem);

            case CALCULATE_MASS_OF_SUBSTANCE:
                return res + substanceMassSolution(problem);

            case CALCULATE_MASS_OF_WATER:
                return res + waterMassSolution(problem);

        }
        // For a variant not listed above, only the general formula is returned.
        return res;
    }

    @Override
    public String formatHtml (final Translatable translatable)
    {
        Preconditions.checkNotNull(translatable);
        final SolubilityProblem problem = (SolubilityProblem)translatable;

        switch (problem.getVariant())
        {
            case CALCULATE_SOLUBILITY:
                return solubilityEquation(problem);

            case CALCULATE_MASS_OF_SUBSTANCE:
                return soluteEquation (problem);

            case CALCULATE_MASS_OF_WATER:
                return waterEquation (problem);
            default:
                // Unlike formatText and formatLatex, an unlisted variant here throws instead of
                // returning partial text.
                throw new IllegalStateException();
        }
    }

    /**
     * This method is public because SolubilityExerciseType uses it as the tutorial equation.
     */
    public String formula ()
    {
        String res = "";
        res += LatexFormat.fraction(solubilitySymbol(), hundredGrams);
        res += " = ";
        res += LatexFormat.fraction(Fraction.getSoluteMassLabel(), Fraction.getWaterMassLabel());
        return res;
    }
}
