package com.miderix.chemistrygen.avogadro;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Constants;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.decimal.ScientificNotation;

/**
 * Holds the n value; N is derived from it on each call.
 */
public class CalculateParticlesAnswer extends AvogadroAnswer {
	
	private final DecimalNumber particles;
	
	public CalculateParticlesAnswer(DecimalNumber particles) {
		Preconditions.checkNotNull(particles);
		// Zero is rejected.
		Preconditions.checkArgument(!particles.equals(DecimalNumber.fromInt(0)));
		this.particles = particles;
	}

	@Override
	public String getText() {
		return "calculate_particles";
	}

	@Override
	public DecimalNumber getParticles() {
		return particles;
	}

	@Override
	public ScientificNotation getMoles() {
		ScientificNotation avogadroConstant = Constants.avogadroConstant;
		
		// The product stays at the constant's exponent before normalize(): 2 with a constant of,
		// say, 6.0·10^23 gives 12.0·10^23.
		return
				new ScientificNotation(
						particles.multiply(avogadroConstant.getMantissa()),
						avogadroConstant.getExponent())
				.normalize();
	}

	@Override
	public AvogadroVariant getVariant() {
		return AvogadroVariant.CALCULATE_NUMBER_OF_PARTICLES;
	}

}
