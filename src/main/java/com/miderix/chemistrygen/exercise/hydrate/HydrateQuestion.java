package com.miderix.chemistrygen.exercise.hydrate;

import com.miderix.chemistrygen.compound.Hydrate;
import com.miderix.chemistrygen.formula.Compound;
import com.miderix.exercisegen.model.Translatable;
import com.miderix.exercisegen.decimal.DecimalNumber;

/**
 * Base for both hydrate questions. HydrateInputs.setName calls all four getters whatever the
 * variant, so every subclass must give a usable value from each.
 */
public abstract class HydrateQuestion implements Translatable {
    @Override
    public String getTextId() {
        return null;
    }

    public abstract Hydrate getHydrate();

    public abstract Compound getCompound();

    public abstract HydrateVariant getVariant();

    public abstract DecimalNumber getPercentage();
}
