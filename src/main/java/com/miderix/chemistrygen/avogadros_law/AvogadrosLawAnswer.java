/*
 * Abstract answer for an Avogadro's law exercise, pairing a volume and a mole amount; subclasses
 * store one and derive the other.
 */
package com.miderix.chemistrygen.avogadros_law;

import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.decimal.DecimalNumber;

public abstract class AvogadrosLawAnswer implements Translatable {
	
	@Override
	public String getTextId() {
		return null;
	}
	
	public abstract AvogadrosLawVariant getVariant();
	
	public abstract DecimalNumber getVolume();
	
	public abstract DecimalNumber getMoles();

}
