/*
 * Binds the form for a hand-entered mass ratio exercise: a reaction, the known and unknown term
 * positions, and a known mass. getProblem reads the four inputs and builds a MassRatioExercise.
 * setProblem writes an existing exercise's equation, indices and left amount back into the same
 * four inputs. getElements lists them in that order.
 */
package com.miderix.chemistrygen.massratio;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.core.input.ReactionInput;
import com.miderix.chemistrygen.reaction.Reaction;
import com.miderix.chemistrygen.reaction.Term;
import com.miderix.chemistrygen.solver.steps.StoichiometryTerm;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.inputs.ExerciseInputElement;
import com.miderix.exercisegen.inputs.ExpressionInput;
import com.miderix.exercisegen.inputs.IntegerInput;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;

import java.util.ArrayList;
import java.util.List;

/**
 * Form inputs for creating a mass ratio exercise.
 */
public class MassRatioInputs implements Exercise {
    private final ReactionInput reaction = new ReactionInput("input_mass_ratio_of_reactants_and_products_reaction");
    private final IntegerInput knownMassIndex = new IntegerInput("input_mass_ratio_of_reactants_and_products_known_mass_index");
    private final IntegerInput unknownMassIndex = new IntegerInput("input_mass_ratio_of_reactants_and_products_unknown_mass_index");
    private final ExpressionInput knownMass = new ExpressionInput("input_mass_ratio_of_reactants_and_products_known_mass");

    @Override
    public Translatable getProblem() {
        Reaction reaction = this.reaction.getValue();
        int leftIndex = knownMassIndex.getValue();
        int rightIndex = unknownMassIndex.getValue();
        DecimalNumber leftAmount = knownMass.getValue();
        // Positions count the reactants first, then the products; with reactants 4 K and O2, index
        // 2 falls past the two reactants and gives products.get(0), the 2 K2O term.
        Term leftTerm = leftIndex < reaction.getReactants().size() ?
                reaction.getReactants().get(leftIndex) :
                reaction.getProducts().get(leftIndex - reaction.getReactants().size());
        // Multiplies the term's coefficient by its species' molar mass. For 4 K this gives 4 × 39 =
        // 156.
        int leftWeight = leftTerm.getCoefficient() * leftTerm.getSpecies().getMolarMass();
        // Divides the entered mass by that weight, so 312 over 156 gives 2. This quotient, not the
        // entered mass, becomes the exercise amount.
        DecimalNumber moles = leftAmount.divide(DecimalNumber.fromInt(leftWeight), 2);
        return new MassRatioExercise(reaction, leftIndex, rightIndex, moles);
    }

    @Override
    public List<ExerciseInputElement<?>> getElements() {
        List<ExerciseInputElement<?>> elements = new ArrayList<>();
        elements.add(reaction);
        elements.add(knownMassIndex);
        elements.add(unknownMassIndex);
        elements.add(knownMass);
        return elements;
    }

    @Override
    public void setProblem(Translatable problem) {
        // Throws NullPointerException on null and ClassCastException for any other Translatable.
        StoichiometryTerm term = Preconditions.checkNotNull((MassRatioExercise) problem);
        reaction.setValue(term.getEquation());
        knownMassIndex.setValue(term.getLeftIndex());
        unknownMassIndex.setValue(term.getRightIndex());
        knownMass.setValue(term.getLeftAmount());
    }
}
