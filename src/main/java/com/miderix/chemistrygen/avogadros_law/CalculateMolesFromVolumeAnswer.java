/*
 * Answer for finding moles from a given volume: it stores the nonzero volume and derives moles
 * from the molar volume.
 */
package com.miderix.chemistrygen.avogadros_law;

import com.google.common.base.Preconditions;
import com.miderix.chemistrygen.compound.Constants;
import com.miderix.exercisegen.decimal.DecimalNumber;

public class CalculateMolesFromVolumeAnswer extends AvogadrosLawAnswer {
	
	private final DecimalNumber volume;
	
	public CalculateMolesFromVolumeAnswer(DecimalNumber volume) {
		Preconditions.checkNotNull(volume);
		Preconditions.checkArgument(!volume.equals(DecimalNumber.fromInt(0)));
		this.volume = volume;
	}

	@Override
	public String getTextId() {
		return null;
	}

	@Override
	public String getText() {
		return "calculate_moles";
	}
	
	@Override
	public DecimalNumber getMoles() {
		// Divides by the molar volume with 2 passed as divide's second argument; a volume the
		// factory built as 2 × molar volume divides back to 2.
		return volume.divide(Constants.molarVolume, 2);
	}

	@Override
	public AvogadrosLawVariant getVariant() {
		return AvogadrosLawVariant.CALCULATE_NUMBER_OF_MOLES;
	}

	@Override
	public DecimalNumber getVolume() {
		return volume;
	}

}
