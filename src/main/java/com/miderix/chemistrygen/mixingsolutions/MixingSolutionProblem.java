/*
 * Holds the two component solutions and the variant, and derives the mixture on demand. The
 * combined solution is never stored: getCombinedSolution sums numerators and denominators on each
 * call, so it always matches the two parts; for example, (100, 100) and (60, 540) give (160, 640).
 */
package com.miderix.chemistrygen.mixingsolutions;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Fraction;
import com.miderix.exercisegen.model.Translatable;

public class MixingSolutionProblem implements Translatable {

    private final Fraction firstSolution;
    private final Fraction secondSolution;
    private final MixingSolutionVariant variant;

    public MixingSolutionProblem(Fraction firstSolution,
                                 Fraction secondSolution,
                                 MixingSolutionVariant variant) {
        // The constructor checks every argument, so the three stored fields are never null.
        this.firstSolution = Preconditions.checkNotNull(firstSolution);
        this.secondSolution = Preconditions.checkNotNull(secondSolution);
        this.variant = Preconditions.checkNotNull(variant);
    }

    @Override
    public String getTextId() {
        // The switch covers every current constant; only a constant added later without a case
        // would return null.
        switch (variant) {
            case CALCULATE_RESULTING_PERCENTAGE:
                return "calculate_resulting_percentage";
            case CALCULATE_COMPONENT_PERCENTAGE:
                return "calculate_component_percentage";
            case CALCULATE_COMPONENT_SOLUTION_MASS:
                return "calculate_component_solution_mass";
            default:
                return null;
        }
    }

    @Override
    public String getText() {
        return null;
    }

    public Fraction getFirstSolution() {
        return firstSolution;
    }

    public Fraction getCombinedSolution() {
        return new Fraction(firstSolution.getNumerator().add(secondSolution.getNumerator()),
                firstSolution.getDenominator().add(secondSolution.getDenominator()));
    }

    public Fraction getSecondSolution() {
        return secondSolution;
    }

    public MixingSolutionVariant getVariant() {
        return variant;
    }

}
