/*
 * Answer for finding a volume from a given mole amount: it stores the nonzero moles and multiplies
 * them by the molar volume on each getVolume call.
 */
package com.miderix.chemistrygen.avogadros_law;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Constants;
import com.miderix.exercisegen.decimal.DecimalNumber;

public class CalculateVolumeAnswer extends AvogadrosLawAnswer {
	
	private final DecimalNumber moles;
	
	public CalculateVolumeAnswer(DecimalNumber moles) {
		Preconditions.checkNotNull(moles);
		Preconditions.checkArgument(!moles.equals(DecimalNumber.fromInt(0)));
		this.moles = moles;
	}

	@Override
	public String getTextId() {
		return null;
	}

	@Override
	public String getText() {
		return "calculate_volume";
	}

	@Override
	public DecimalNumber getMoles() {
		return moles;
	}

	@Override
	public AvogadrosLawVariant getVariant() {
		return AvogadrosLawVariant.CALCULATE_VOLUME;
	}

	@Override
	public DecimalNumber getVolume() {
		// There is no rounding step: the product keeps whatever digits multiply gives, so 1.5
		// moles yields 1.5 times the molar volume.
		return moles.multiply(Constants.molarVolume);
	}

}
