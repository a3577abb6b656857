/*
 * Turns hydrate settings into a random question. It draws a catalog hydrate whose compound falls
 * in one of the chosen categories, picks a variant, and builds the question type for that variant.
 */
package com.miderix.chemistrygen.exercise.hydrate;

import app.util.RandomUtils;
import static com.google.common.base.Preconditions.checkNotNull;

import com.miderix.chemistrygen.mass_exercises.AtomCount;
import com.miderix.chemistrygen.compound.CompoundCatalog;
import com.miderix.chemistrygen.compound.Hydrate;
import com.miderix.exercisegen.model.LabelResolver;
import com.miderix.exercisegen.model.Selection;
import com.miderix.exercisegen.model.Translatable;

public class HydrateFactory implements LabelResolver {
    @Override
    public Translatable resolve(Selection selections) {
        checkNotNull(selections);

        // Throws ClassCastException for any selection that is not HydrateSettings.
        HydrateSettings params = (HydrateSettings) selections;
        Hydrate hydrate;

        // Draw random hydrates until one falls into a selected compound category
        do {
            hydrate = RandomUtils.randomElement(CompoundCatalog.getInstance().getHydrates());
        } while (!params.getCompoundChoices().contains(AtomCount.categoryOf(hydrate.getCompound())));

        // Reached only once a draw matches, so the chosen categories must cover at least one
        // catalog hydrate. The variant is picked independently of the drawn hydrate.
        HydrateVariant variant = params.getVariantChoices().pick();

        switch (variant) {
            case CALCULATE_PERCENTAGE_OF_WATER:
                return new CalculateWaterPercentageQuestion(hydrate);
            default:
                // For the find variant, the compound and the value from getWaterPercentage become the
                // question's inputs.
                return new FindHydrateFormulaQuestion(hydrate.getCompound(),
                        hydrate.getWaterPercentage());
        }
    }
}
