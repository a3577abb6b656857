/*
 * Answer for finding particles from a given mole amount: it stores the nonzero moles and derives
 * the particle count on each getParticles call.
 */
package com.miderix.chemistrygen.avogadro;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Constants;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.decimal.ScientificNotation;

public class CalculateParticlesAnswer extends AvogadroAnswer {
	
	private final DecimalNumber moles;
	
	public CalculateParticlesAnswer(DecimalNumber moles) {
		Preconditions.checkNotNull(moles);
		Preconditions.checkArgument(!moles.equals(DecimalNumber.fromInt(0)));
		this.moles = moles;
	}

	@Override
	public String getText() {
		return "calculate_particles";
	}

	@Override
	public DecimalNumber getMoles() {
		return moles;
	}

	@Override
	public ScientificNotation getParticles() {
		ScientificNotation avogadroConstant = Constants.avogadroConstant;
		
		// Moles are multiplied by the constant's mantissa at the constant's exponent, then
		// normalized: 2 moles against c·10^e gives 2c·10^e before normalizing.
		return
				new ScientificNotation(
						moles.multiply(avogadroConstant.getMantissa()),
						avogadroConstant.getExponent())
				.normalize();
	}

	@Override
	public AvogadroVariant getVariant() {
		return AvogadroVariant.CALCULATE_NUMBER_OF_PARTICLES;
	}

}
