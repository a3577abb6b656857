/*
 * Backs the percent yield form with five inputs: the reaction, a reactant index and mass, and a
 * product index and mass. getProblem reads them all, divides the reactant mass by that term's
 * coefficient times molar mass, and builds a PercentYieldState. setProblem copies a state's
 * equation, indices, left amount and produced mass back into the same inputs. Building the state
 * throws IllegalArgumentException when the indices fail its checks or the produced mass's integer
 * part is not below the theoretical one.
 */
package com.miderix.chemistrygen.percent_yield;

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

public class PercentYieldInputs implements Exercise {

    private final ReactionInput reactionInput;
    private final IntegerInput reactantIndexInput;
    private final ExpressionInput reactantMassInput;
    private final IntegerInput productIndexInput;
    private final ExpressionInput productMassInput;

    public PercentYieldInputs() {
        reactionInput = new ReactionInput("input_percent_yield_of_reaction_reaction");
        reactantIndexInput = new IntegerInput("input_percent_yield_of_reaction_reactant_index");
        reactantMassInput = new ExpressionInput("input_percent_yield_of_reaction_reactant_mass");
        productIndexInput = new IntegerInput("input_percent_yield_of_reaction_product_index");
        productMassInput = new ExpressionInput("input_percent_yield_of_reaction_product_mass");
    }

    @Override
    public Translatable getProblem() {
        Reaction equation = reactionInput.getValue();
        int leftIndex = reactantIndexInput.getValue();
        DecimalNumber leftAmount = reactantMassInput.getValue();
        // The product index is passed on as typed, so it must already follow the combined
        // reactants-then-products indexing that the generator produces.
        int rightIndex = productIndexInput.getValue();
        DecimalNumber productMass = productMassInput.getValue();
        // The typed reactant mass is divided by the term's coefficient times molar mass, to two
        // places, before it reaches the state. For example, 72 with coefficient 2 and molar mass 18
        // gives 2.00.
        leftAmount = scaleByMolarMass(equation, leftIndex, leftAmount);

        return new PercentYieldState(equation, leftIndex, rightIndex, leftAmount, productMass);
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        // The list holds the inputs in the same order that getProblem reads them.
        List<ExerciseInputElement<?>> elements = new ArrayList<>();
        elements.add(reactionInput);
        elements.add(reactantIndexInput);
        elements.add(reactantMassInput);
        elements.add(productIndexInput);
        elements.add(productMassInput);

        return elements;
    }

    @Override
    public void setProblem(Translatable problem) {
        Preconditions.checkNotNull(problem);

        // setProblem writes the state's left amount straight back, without undoing the division done
        // in getProblem.
        PercentYieldState state = (PercentYieldState) problem;
        reactionInput.setValue(state.getEquation());
        reactantIndexInput.setValue(state.getLeftIndex());
        reactantMassInput.setValue(state.getLeftAmount());
        productIndexInput.setValue(state.getRightIndex());
        productMassInput.setValue(state.getProductMass());
    }

    private DecimalNumber scaleByMolarMass(Reaction equation, int index, DecimalNumber amount) {
        // An index past the reactants picks a product by subtracting the reactant count; for
        // example, index 3 with 2 reactants is product 1.
        Term term = index < equation.getReactants().size() ? equation.getReactants().get(index) : equation.getProducts().get(index - equation.getReactants().size());
        int molarMass = term.getCoefficient() * term.getSpecies().getMolarMass();

        return amount.divide(DecimalNumber.fromInt(molarMass), 2);
    }
}
