package com.miderix.chemistrygen.android.exerciseInputComponents;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ArrayAdapter;

import com.miderix.chemistrygen.decay.DecayType;
import com.miderix.exercisegen.android.exerciseInputComponents.SpinnerComponent;

import java.util.Locale;

/**
 * Tie together an input component that extends SpinnerComponent and uses ParticleTypeArrayAdapter
 * to display DecayType values.
 */
public class ParticleTypeInputComponent extends SpinnerComponent<DecayType> {
    // region Constructor

    /**
     * Create new ParticleTypeInputComponent.
     * @param context Application context.
     */
    public ParticleTypeInputComponent(Context context) {
        super(context);
    }

    // endregion

    // region Data Access Methods

    /**
     * Create a properly typed SpinnerAdapter for the component's UI.
     * @return Properly typed SpinnerAdapter for the component's UI.
     */
    @Override
    protected ArrayAdapter<DecayType> getArrayAdapter() {
        // The spinner lists every DecayType in enum declaration order.
        return new ParticleTypeArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, DecayType.values());
    }

    /**
     * Format a DecayType value for string display.
     * @param item Item to format for string display.
     * @return Translated name of the particle type.
     */
    @Override
    protected String formatValue(DecayType item) {
        // The lowercased enum name is the resource key; for example, a constant FOO_BAR becomes
        // "foo_bar".
        String key = item.name().toLowerCase(Locale.ROOT);
        Resources res = getResources();
        // The string shown for the selected value comes from the resource found for that key.
        return res.getString(resolveTitleId(key));
    }

    // endregion
}
