package com.miderix.chemistrygen.avogadro;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Constants;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.decimal.ScientificNotation;

/**
 * Holds the N value in scientific notation; the other quantity is derived on each call.
 */
public class CalculateMolesAnswer extends AvogadroAnswer {
	
	private final ScientificNotation moles;
	
	public CalculateMolesAnswer(ScientificNotation moles) {
		Preconditions.checkNotNull(moles);
		
		// Zero is rejected, and so is a value with digits after the point once written in plain
		// form.
		Preconditions.checkArgument(!moles.getMantissa().equals(DecimalNumber.fromInt(0)));
		Preconditions.checkArgument(moles.toPlainDecimal().fractionLength() == 0);
		
		this.moles = moles;
	}

	@Override
	public String getText() {
		return "calculate_moles";
	}
	
	@Override
	public DecimalNumber getParticles() {
		ScientificNotation avogadroConstant = Constants.avogadroConstant;
		
		ScientificNotation number;
		// The mantissas are divided to 4 places and the exponents subtracted: 3.0·10^24 over a
		// constant of, say, 6.0·10^23 gives 0.5000·10^1, i.e. 5.
		number =
				new ScientificNotation(
						moles.getMantissa().divide(
								avogadroConstant.getMantissa(),
								4),
						moles.getExponent() - avogadroConstant.getExponent());
		
		return number.toPlainDecimal();
	}

	@Override
	public ScientificNotation getMoles() {
		return moles;
	}

	@Override
	public AvogadroVariant getVariant() {
		return AvogadroVariant.CALCULATE_NUMBER_OF_MOLES;
	}

}
