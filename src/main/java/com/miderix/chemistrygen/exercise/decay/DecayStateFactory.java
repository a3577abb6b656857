/*
 * Builds a random DecayState from a selection. It takes a decay from the registry's alpha or
 * beta-minus list, each with even odds, then a random element of that list. The variant comes from
 * the selection's element list.
 */
package com.miderix.chemistrygen.exercise.decay;

import com.google.common.base.Preconditions;
import app.util.RandomUtils;
import com.miderix.chemistrygen.compound.DecaySeriesRegistry;
import com.miderix.chemistrygen.decay.Decay;
import com.miderix.exercisegen.model.ElementSelection;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;

import java.util.List;

/** Creates {@link DecayState}s using an {@link ElementList}-based selection. */
public class DecayStateFactory implements LabelResolver {
	private Decay buildDecay() {
		final Decay original;

		// The list is chosen first, so each type is drawn half the time whatever the list sizes.
		final List<? extends Decay> decays =
				RandomUtils.nextBoolean() ? DecaySeriesRegistry.getInstance().getAlphaDecays()
						: DecaySeriesRegistry.getInstance().getBetaMinusDecays();
		original = RandomUtils.randomElement(decays);

		return original;
	}

	@Override
	public Translatable resolve(final Selection selection) {
		Preconditions.checkNotNull(selection);

		final ElementSelection<DecayVariant> e = (ElementSelection<DecayVariant>) selection;

		// A selection that is not an ElementSelection throws ClassCastException, and the picked
		// element must be a DecayVariant.
		return new DecayState(buildDecay(), (DecayVariant) e.getElement().pick());
	}
}
