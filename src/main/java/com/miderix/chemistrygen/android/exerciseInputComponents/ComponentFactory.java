/*
 * Extends the base input factory contract with one creation method per chemistry input model. Each
 * method takes the model and returns an InputComponent for it. ChemistryComponentFactory
 * implements all sixteen and binds the model before returning. ChemistryGenApplication hands out
 * that implementation as its InputComponentFactory.
 */
package com.miderix.chemistrygen.android.exerciseInputComponents;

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
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponent;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;

public interface ComponentFactory extends InputComponentFactory {
    /**
     * The implementation in ChemistryComponentFactory returns each component already bound to the
     * input passed here.
     */
    InputComponent createDecayChainInput(DecayChainInput decayChainInput);
    InputComponent createUnbalancedReactionInput(UnbalancedReactionInput unbalancedReactionInput);
    InputComponent createElectronConfigurationInput(ElectronConfigurationInput electronConfigurationInput);
    /**
     * Distinct from createIsotopeAbundanceInput below, because the two take different model types
     * and the implementation maps them to different components.
     */
    InputComponent createIsotopePercentagesInput(IsotopePercentagesInput isotopePercentagesInput);
    InputComponent createHydrateInput(HydrateExerciseElement input);
    /**
     * Edits a single term of an equation, whereas createChemicalEquationListInput edits a whole
     * side.
     */
    InputComponent createChemicalEquationInput(ChemicalEquationInput input);
    InputComponent createElementInput(ElementInput elementInput);
    InputComponent createIsotopeInput(IsotopeInput isotopeInput);
    InputComponent createDecayTypeInput(DecayTypeInput decayTypeInput);
    /**
     * Takes one reaction side, which the implementation edits as a list of coefficient-and-formula
     * terms.
     */
    InputComponent createChemicalEquationListInput(ReactionSideExerciseElement lhsInputElement);
    InputComponent createSpinNumberInput(SpinNumberExerciseElement spinNumberExerciseElement);
    InputComponent createQuantumNumbersInput(QuantumNumbersExerciseElement quantumNumbersExerciseElement);
    InputComponent createIsotopeAbundanceInput(IsotopeAbundanceExerciseElement isotopeAbundanceExerciseElement);
    /**
     * The counterpart of createChemicalEquationListInput for unbalanced sides, whose rows are
     * formulas without coefficients.
     */
    InputComponent createFormulaListInput(UnbalancedReactionSideExerciseElement unbalancedReactionSideExerciseElement);
    InputComponent createReactionInput(ReactionInput reactionInput);
    InputComponent createFormulaInput(CompoundInput compoundInput);
}
