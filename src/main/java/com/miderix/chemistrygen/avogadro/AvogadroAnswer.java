/*
 * Abstract answer for an Avogadro's constant exercise: each subclass stores one quantity, derives
 * the other from the constant and reports its variant. getTextId returns null here.
 */
package com.miderix.chemistrygen.avogadro;

import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.decimal.DecimalNumber;
import com.miderix.exercisegen.decimal.ScientificNotation;

public abstract class AvogadroAnswer implements Translatable {
	
	@Override
	public String getTextId() {
		return null;
	}
	
	public abstract DecimalNumber getMoles();
	
	public abstract ScientificNotation getParticles();
	
	public abstract AvogadroVariant getVariant();

}
