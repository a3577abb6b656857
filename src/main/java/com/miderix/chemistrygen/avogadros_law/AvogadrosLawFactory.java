/*
 * Builds a random Avogadro's law answer. A digits count drawn from the selection's range yields a
 * random decimal. A coin flip then decides between two uses: the decimal is either a mole amount
 * to turn into a volume, or it is multiplied by the molar volume to give a volume to turn back
 * into moles.
 */
package com.miderix.chemistrygen.avogadros_law;

import com.google.common.base.Preconditions;
import app.util.RandomUtils;
import com.miderix.chemistrygen.compound.Constants;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.PositiveRange;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.decimal.RandomDecimalGenerator;

public class AvogadrosLawFactory implements LabelResolver {

	@Override
	public Translatable resolve(Selection selection) {
		Preconditions.checkNotNull(selection);
		
		PositiveRange range = (PositiveRange) selection;
		
		int digits = range.getRange().randomValue();
		
		DecimalNumber decimal =
				new RandomDecimalGenerator(digits).generate();
		
		if (RandomUtils.randomBoolean()) {
			return new CalculateVolumeAnswer(decimal);
		}
		
		DecimalNumber volume = decimal.multiply(Constants.molarVolume);
		
		return new CalculateMolesFromVolumeAnswer(volume);
	}

}
