/*
 * Abstract half-life exercise that exposes half-life, initial mass, final mass, time and the
 * number of elapsed half-lives. Each subclass stores three of the values, derives the fourth, and
 * names its own variant.
 */
package com.miderix.chemistrygen.halflife;

import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.decimal.DecimalNumber;

public abstract class BaseHalfLifeExercise implements Translatable {

	@Override
	public String getTextId() {
		return null;
	}

	public abstract HalfLifeVariant getVariant();
	
	public abstract DecimalNumber getHalfLife();

	public abstract DecimalNumber getInitialMass();

	public abstract DecimalNumber getFinalMass();

	public abstract DecimalNumber getTime();

	public abstract int getHalfLifeCount();

}
