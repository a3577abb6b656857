/*
 * Maps a volumetric ratio problem to four input fields and back. setProblem writes the reaction,
 * the two term indices and the known amount. getProblem rebuilds a problem from whatever the
 * fields hold at that moment. The ratio itself is not kept in a field; getProblem recomputes it
 * from the known amount, so editing that amount changes the ratio.
 */
package com.miderix.chemistrygen.a.c.d.volumetricratio;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.core.input.ReactionInput;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.reaction.Term;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.inputs.ExpressionInput;
import com.miderix.exercisegen.inputs.IntegerInput;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;

import java.util.ArrayList;
import java.util.List;

/**
 * Inputs of the volumetric ratio subproblem.
 */
public class VolumetricRatioInputs implements Exercise {
    private final ReactionInput reactionInput = new ReactionInput("input_volumetric_ratio_of_reactants_and_products" +
            "_reaction");

    /**
     * Holds the problem's left index, the term whose amount is given.
     */
    private final IntegerInput knownMassIndex = new IntegerInput("input_volumetric_ratio_of_reactants_and_products_" +
            "known_mass_index");

    /**
     * Holds the right index, which must point at a gas or the VolumetricRatioProblem constructor
     * throws IllegalArgumentException.
     */
    private final IntegerInput unknownMassIndex = new IntegerInput("input_volumetric_ratio_of_reactants_and_products_" +
            "unknown_mass_index");
    /**
     * Holds the problem's left amount, the given mass of the left term.
     */
    private final ExpressionInput knownMass = new ExpressionInput("input_volumetric_ratio_of_reactants_and_products_" +
            "known_mass");

    @Override
    public Translatable getProblem() {
        Reaction equation = reactionInput.getValue();
        int leftIndex = knownMassIndex.getValue();
        int rightIndex = unknownMassIndex.getValue();
        DecimalNumber leftAmount = knownMass.getValue();
        // Indices run over reactants, then products: with two reactants, index 3 selects the
        // second product.
        Term leftTerm = (leftIndex < equation.getReactants().size()) ? equation.getReactants().get(leftIndex) : equation
                .getProducts().get(leftIndex - equation.getReactants().size());
        // Ratio = known mass / (coefficient × molar mass), rounded to 2 places; mass 72 with
        // coefficient 2 and molar mass 18 gives 2.00.
        DecimalNumber ratio = leftAmount.divide(DecimalNumber.fromInt(leftTerm.getCoefficient() * leftTerm.getSpecies()
                .getMolarMass()), 2);
        return new VolumetricRatioProblem(equation, leftIndex,rightIndex, ratio);
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        // Fields are listed in the same order in which setProblem fills them.
        List<ExerciseInputElement<?>> elements = new ArrayList<>();
        elements.add(reactionInput);
        elements.add(knownMassIndex);
        elements.add(unknownMassIndex);
        elements.add(knownMass);
        return elements;
    }

    @Override
    public void setProblem(Translatable name) {
        Preconditions.checkNotNull(name);
        VolumetricRatioProblem problem = (VolumetricRatioProblem) name;
        reactionInput.setValue(problem.getEquation());
        knownMassIndex.setValue(problem.getLeftIndex());
        unknownMassIndex.setValue(problem.getRightIndex());
        // getProblem divides this amount by coefficient times molar mass to recover the ratio.
        knownMass.setValue(problem.getLeftAmount());
    }
}
