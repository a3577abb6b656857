/*
 * Holds the form for a decay exercise as four input elements that together describe one decay.
 * setProblem writes all four from a DecayState, getElements shows the variant choice plus the two
 * givens for the chosen variant, and getProblem reads the givens back to rebuild a DecayState,
 * deriving the unknown part. getElements and getProblem branch on the current variant value, so a
 * variant must be set first.
 */
package com.miderix.chemistrygen.exercise.decay;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.ElementLookup;
import com.miderix.chemistrygen.decay.AlphaDecay;
import com.miderix.chemistrygen.decay.BetaMinusDecay;
import com.miderix.chemistrygen.decay.Decay;
import com.miderix.chemistrygen.decay.DecayType;
import com.miderix.chemistrygen.decay.Nuclide;
import com.miderix.chemistrygen.core.input.DecayTypeInput;
import com.miderix.chemistrygen.core.input.IsotopeInput;
import com.miderix.exercisegen.model.Exercise;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.inputs.ChoiceElement;
import com.miderix.exercisegen.inputs.ExerciseInputElement;

import java.util.ArrayList;
import java.util.List;

/** Implements an interface for the user to solve a specific decay. */
public class DecayInputs implements Exercise {
	/**
	 * Each field keeps its value across calls, so a hidden input still holds what setProblem
	 * wrote.
	 */
	private final ChoiceElement variantInput =
			new ChoiceElement("input_alpha_and_beta_decay_variant", DecayVariant.values());
	private final IsotopeInput originalIsotopeInput = new IsotopeInput(
			"input_alpha_and_beta_decay_original_isotope");
	private final IsotopeInput resultingIsotopeInput = new IsotopeInput(
			"input_alpha_and_beta_decay_resulting_isotope");
	private final DecayTypeInput decayTypeInput = new DecayTypeInput(
			"input_alpha_and_beta_decay_type_of_decay");

	@Override
	public Translatable getProblem() {
		Nuclide original = null;
		DecayType type = null;

		final DecayVariant variant = (DecayVariant) variantInput.getValue();

		switch (variant) {
			case DETERMINE_PRODUCT:
				original = originalIsotopeInput.getValue();
				type = decayTypeInput.getValue();
				break;
			case DETERMINE_INITIAL_ISOTOPE:
				final Nuclide resulting = resultingIsotopeInput.getValue();

				type = decayTypeInput.getValue();

				// The parent is derived from the daughter: alpha adds 2 to Z and 4 to A, and other
				// types subtract 1 from Z and keep A. For example, a daughter with Z 7 and A 14
				// gives a parent with Z 6 and A 14.
				if (type.equals(DecayType.ALPHA_DECAY)) {
					original = new Nuclide(new ElementLookup().findElementByNumber(
							resulting.getElement().getAtomicNumber() + 2),
							resulting.getMassNumber() + 4);
				} else {
					original = new Nuclide(new ElementLookup().findElementByNumber(
							resulting.getElement().getAtomicNumber() - 1),
							resulting.getMassNumber());
				}
				break;
			default:
				original = originalIsotopeInput.getValue();
				final Nuclide resultingIsotope = resultingIsotopeInput.getValue();

				// The type is inferred from the changes from parent to daughter. For A 238, Z 92
				// going to A 234, Z 90, dz is -2 and da is -4, so alpha is chosen.
				final int dz = resultingIsotope.getElement().getAtomicNumber() - original.getElement()
						.getAtomicNumber();
				final int da = resultingIsotope.getMassNumber() - original.getMassNumber();

				if (dz == -2 && da == -4) {
					type = DecayType.ALPHA_DECAY;
				} else if (dz == 1 && da == 0) {
					type = DecayType.BETA_MINUS_DECAY;
				} else {
					// Any other pair of changes fits neither decay and throws.
					throw new UnsupportedOperationException();
				}

				break;
		}

		final Decay decay;
		// The Decay is built from the parent nuclide alone, together with the type.
		if (type.equals(DecayType.ALPHA_DECAY)) {
			decay = new AlphaDecay(original);
		} else {
			decay = new BetaMinusDecay(original);
		}

		return new DecayState(decay, variant);
	}

	@Override
	public List<ExerciseInputElement<?>> getElements() {
		final List<ExerciseInputElement<?>> list = new ArrayList<>();
		list.add(variantInput);

		final ExerciseInputElement<?> toAdd;

		// Each variant shows two givens and hides the unknown; for example, the type variant shows
		// both isotopes but no decay type.
		switch ((DecayVariant) variantInput.getValue()) {
			case DETERMINE_TYPE_OF_DECAY:
				list.add(originalIsotopeInput);
				toAdd = resultingIsotopeInput;
				break;
			case DETERMINE_INITIAL_ISOTOPE:
				list.add(resultingIsotopeInput);
				toAdd = decayTypeInput;
				break;
			case DETERMINE_PRODUCT:
				list.add(originalIsotopeInput);
				toAdd = decayTypeInput;
				break;
			default:
				return list;
		}

		list.add(toAdd);

		return list;
	}

	@Override
	public void setProblem(final Translatable toSet) {
		Preconditions.checkNotNull(toSet);

		final DecayState state = (DecayState) toSet;

		// All four inputs are filled whatever the variant, so whichever pair getElements shows
		// holds values from the same decay.
		variantInput.setValue(state.getVariant());
		originalIsotopeInput.setValue(state.getDecay().getNuclide());
		resultingIsotopeInput.setValue(state.getDecay().getDaughter());
		decayTypeInput.setValue(state.getDecay().getType());
	}
}
