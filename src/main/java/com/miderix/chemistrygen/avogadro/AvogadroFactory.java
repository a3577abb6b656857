/*
 * Builds a random Avogadro's constant answer for a difficulty selection. It draws a digits count
 * from the selection's range, generates a random decimal with it and picks a variant at random.
 * For the particles variant the decimal is the given mole amount. For the moles variant the same
 * decimal is treated as a mole amount and turned into a particle count with the constant, and that
 * count becomes the given value.
 */
package com.miderix.chemistrygen.avogadro;

import com.google.common.base.Preconditions;
import app.util.RandomUtils;
import com.miderix.chemistrygen.compound.Constants;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.PositiveRange;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.decimal.RandomDecimalGenerator;
import com.miderix.exercisegen.decimal.ScientificNotation;

public class AvogadroFactory implements LabelResolver {
	
	private AvogadroVariant randomVariant() {
		AvogadroVariant[] values = AvogadroVariant.values();
		
		// Each variant is drawn by its index in values(), so adding an enum constant adds it to
		// the draw.
		int index = RandomUtils.randomIndex(values.length);
		
		return values[index];
	}

	@Override
	public Translatable resolve(Selection selection) {
		Preconditions.checkNotNull(selection);
		
		PositiveRange range = (PositiveRange) selection;
		
		int digits = range.getRange().randomValue();
		
		DecimalNumber decimal =
				new RandomDecimalGenerator(digits).generate();
		
		AvogadroVariant variant = randomVariant();
		
		switch (variant) {
		case CALCULATE_NUMBER_OF_PARTICLES:
			return new CalculateParticlesAnswer(decimal);
			
		default:
			ScientificNotation avogadroConstant = Constants.avogadroConstant;
			
			ScientificNotation particles =
					new ScientificNotation(
							decimal.multiply(avogadroConstant.getMantissa()),
							avogadroConstant.getExponent())
					.normalize();
			
			return new CalculateMolesAnswer(particles);
		}
	}

}
