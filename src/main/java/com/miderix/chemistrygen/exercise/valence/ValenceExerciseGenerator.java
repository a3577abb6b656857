/*
 * Produces random valence problems by pooling several compound groups from the catalog and drawing
 * from the pool. It builds a ValenceExerciseData from the first two terms of each drawn compound.
 * It returns the first pair whose kind, coprime or with a common factor, the given ValenceOptions
 * allows.
 */
package com.miderix.chemistrygen.exercise.valence;

import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.compound.CompoundCatalog;
import com.miderix.chemistrygen.compound.Element;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;

import app.util.RandomUtils;

import java.util.ArrayList;
import java.util.List;

public class ValenceExerciseGenerator implements LabelResolver {

	@Override
	public ValenceExerciseData resolve(Selection selection) {
		checkNotNull(selection);
		ValenceOptions options = (ValenceOptions) selection;
		CompoundCatalog catalog = CompoundCatalog.getInstance();
		// Pooling gives each listed compound the same chance, and a compound listed in two groups
		// is added twice.
		List<Compound> allCompounds = new ArrayList<>();
		allCompounds.addAll(catalog.getOxides());
		allCompounds.addAll(catalog.getVariableValenceOxides());
		allCompounds.addAll(catalog.getHydrogenAcids());
		allCompounds.addAll(catalog.getMonoatomicSalts());
		allCompounds.addAll(catalog.getFluorides());
		allCompounds.addAll(catalog.getChlorides());
		allCompounds.addAll(catalog.getBromides());
		allCompounds.addAll(catalog.getIodides());
		// Draw random compounds until one fits the allowed kind of valence pair
		while (true) {
			Compound formula = RandomUtils.randomElement(allCompounds);
			// Every compound needs at least two terms. The oxidation numbers of the elements of the first
			// two terms become the valences of the data.
			Element firstElement = (Element) formula.getTerms().get(0).getSubstance();
			int firstValence = formula.getOxidationNumber(firstElement);
			Element secondElement = (Element) formula.getTerms().get(1).getSubstance();
			int secondValence = formula.getOxidationNumber(secondElement);
			ValenceExerciseData exercise =
					new ValenceExerciseData(firstElement, firstValence, secondElement, secondValence);
			// A pair with valences 4 and 2 passes only when allowCommonFactor is set, and a pair
			// with gcd 1 passes only when allowCoprime is set.
			if ((exercise.hasCommonFactor() && options.getAllowCommonFactor())
					|| (!exercise.hasCommonFactor() && options.getAllowCoprime())) {
				return exercise;
			}
		}
	}
}
