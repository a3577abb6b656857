/*
 * Maps each chemistry input model type to the Android view that edits it. Every method takes the
 * same two steps: it constructs a new component with the context given to the constructor, then
 * binds the input with setExerciseInputElement. Callers therefore receive a component already
 * attached to its model. Nothing is cached, so each call yields a separate view.
 */
package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;

import com.miderix.chemistrygen.core.input.ChemicalEquationInput;
import com.miderix.chemistrygen.core.input.CompoundInput;
import com.miderix.chemistrygen.core.input.DecayChainInput;
import com.miderix.chemistrygen.core.input.DecayTypeInput;
import com.miderix.chemistrygen.core.input.ElectronConfigurationInput;
import com.miderix.chemistrygen.core.input.ElementInput;
import com.miderix.chemistrygen.core.input.HydrateExerciseElement;
import com.miderix.chemistrygen.core.input.IsotopeAbundanceExerciseElement;
import com.miderix.chemistrygen.core.input.IsotopeInput;
import com.miderix.chemistrygen.core.input.IsotopePercentagesInput;
import com.miderix.chemistrygen.core.input.QuantumNumbersExerciseElement;
import com.miderix.chemistrygen.core.input.ReactionInput;
import com.miderix.chemistrygen.core.input.UnbalancedReactionInput;
import com.miderix.chemistrygen.core.input.ReactionSideExerciseElement;
import com.miderix.chemistrygen.core.input.SpinNumberExerciseElement;
import com.miderix.chemistrygen.core.input.UnbalancedReactionSideExerciseElement;
import com.miderix.exercisegen.android.exerciseInputComponents.AndroidInputComponentFactory;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;

public class ChemistryComponentFactory extends AndroidInputComponentFactory implements ComponentFactory {

    /**
     * The context goes to the base factory, which exposes it as the inherited context field that
     * every create method passes to new components.
     */
    public ChemistryComponentFactory(Context context) {
        super(context);
    }

    @Override
    public InputComponent createDecayChainInput(DecayChainInput input) {
        // A decay chain is edited with IsotopeSelectionInputComponent.
        InputComponent component = new IsotopeSelectionInputComponent(context);
        component.setExerciseInputElement(input);
        return component;
    }

    @Override
    public InputComponent createUnbalancedReactionInput(UnbalancedReactionInput input) {
        InputComponent component = new UnbalancedReactionInputComponent(context);
        component.setExerciseInputElement(input);
        return component;
    }

    @Override
    public InputComponent createElectronConfigurationInput(ElectronConfigurationInput input) {
        InputComponent component = new ElectronConfigurationInputComponent(context);
        component.setExerciseInputElement(input);
        return component;
    }

    @Override
    public InputComponent createIsotopePercentagesInput(IsotopePercentagesInput input) {
        // IsotopePercentagesInput maps to IsotopeAbundanceInputComponent, while
        // IsotopeAbundanceExerciseElement further down maps to IsotopePercentageInputComponent;
        // the names cross, so check both when changing either mapping.
        InputComponent component = new IsotopeAbundanceInputComponent(context);
        component.setExerciseInputElement(input);
        return component;
    }

    @Override
    public InputComponent createHydrateInput(HydrateExerciseElement input) {
        InputComponent component = new HydrateInputComponent(context);
        component.setExerciseInputElement(input);
        return component;
    }

    @Override
    public InputComponent createChemicalEquationInput(ChemicalEquationInput input) {
        // The resulting component creates its own coefficient and formula child inputs and edits a
        // single Term.
        InputComponent component = new ChemicalEquationInputComponent(context);
        component.setExerciseInputElement(input);
        return component;
    }

    @Override
    public InputComponent createElementInput(ElementInput input) {
        // Returns a spinner listing every Element constant.
        InputComponent component = new ElementInputComponent(context);
        component.setExerciseInputElement(input);
        return component;
    }

    @Override
    public InputComponent createIsotopeInput(IsotopeInput input) {
        // Combines an element picker and a mass number field into one Nuclide.
        InputComponent component = new IsotopeInputComponent(context);
        component.setExerciseInputElement(input);
        return component;
    }

    @Override
    public InputComponent createDecayTypeInput(DecayTypeInput input) {
        // Decay type input is shown with ParticleTypeInputComponent.
        InputComponent component = new ParticleTypeInputComponent(context);
        component.setExerciseInputElement(input);
        return component;
    }

    @Override
    public InputComponent createChemicalEquationListInput(ReactionSideExerciseElement input) {
        // A reaction side is edited as a list whose rows are Term inputs, each starting as one
        // water molecule.
        InputComponent component = new ListOfChemicalEquationComponentsInputComponent(context);
        component.setExerciseInputElement(input);
        return component;
    }

    @Override
    public InputComponent createSpinNumberInput(SpinNumberExerciseElement input) {
        // Offers the Spin constants, rendered as ½ or -½.
        InputComponent component = new SpinNumberInputComponent(context);
        component.setExerciseInputElement(input);
        return component;
    }

    @Override
    public InputComponent createQuantumNumbersInput(QuantumNumbersExerciseElement input) {
        // Quantum numbers get their own group component.
        InputComponent component = new QuantumNumbersInputComponent(context);
        component.setExerciseInputElement(input);
        return component;
    }

    @Override
    public InputComponent createIsotopeAbundanceInput(IsotopeAbundanceExerciseElement input) {
        // This is the other half of the crossed mapping noted at createIsotopePercentagesInput.
        InputComponent component = new IsotopePercentageInputComponent(context);
        component.setExerciseInputElement(input);
        return component;
    }

    @Override
    public InputComponent createFormulaListInput(UnbalancedReactionSideExerciseElement input) {
        // An unbalanced reaction side is a list of bare formulas without coefficients, and each
        // row starts as water.
        InputComponent component = new ListOfFormulasInputComponent(context);
        component.setExerciseInputElement(input);
        return component;
    }

    @Override
    public InputComponent createReactionInput(ReactionInput input) {
        InputComponent component = new ReactionInputComponent(context);
        component.setExerciseInputElement(input);
        return component;
    }

    @Override
    public InputComponent createFormulaInput(CompoundInput input) {
        // Text entry whose contents are parsed with Compound.fromFormula.
        InputComponent component = new FormulaInputComponent(context);
        component.setExerciseInputElement(input);
        return component;
    }
}
