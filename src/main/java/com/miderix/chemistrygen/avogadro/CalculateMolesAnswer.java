/*
 * Answer for finding moles from a given particle count: it stores the particles and derives moles
 * by dividing by Avogadro's constant.
 */
package com.miderix.chemistrygen.avogadro;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Constants;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.decimal.ScientificNotation;

public class CalculateMolesAnswer extends AvogadroAnswer {
	
	private final ScientificNotation particles;
	
	public CalculateMolesAnswer(ScientificNotation particles) {
		Preconditions.checkNotNull(particles);
		
		// Zero particles and any count with fraction digits are refused: 1.5·10^1 is 15 and
		// passes, while 1.5·10^0 is 1.5 and fails.
		Preconditions.checkArgument(!particles.getMantissa().equals(DecimalNumber.fromInt(0)));
		Preconditions.checkArgument(particles.toPlainDecimal().fractionLength() == 0);
		
		this.particles = particles;
	}

	@Override
	public String getText() {
		return "calculate_moles";
	}
	
	@Override
	public DecimalNumber getMoles() {
		ScientificNotation avogadroConstant = Constants.avogadroConstant;
		
		ScientificNotation number;
		// Mantissas are divided, with 4 passed as divide's second argument, and exponents
		// subtracted: m·10^24 over c·10^e gives (m/c)·10^(24−e) before toPlainDecimal.
		number =
				new ScientificNotation(
						particles.getMantissa().divide(
								avogadroConstant.getMantissa(),
								4),
						particles.getExponent() - avogadroConstant.getExponent());
		
		return number.toPlainDecimal();
	}

	@Override
	public ScientificNotation getParticles() {
		return particles;
	}

	@Override
	public AvogadroVariant getVariant() {
		return AvogadroVariant.CALCULATE_NUMBER_OF_MOLES;
	}

}
