/*
 * Settings screen that adds the app's preference XML to the shared albusApp preferences fragment.
 */
package com.miderix.exercisegen.android;

import android.os.Bundle;

import com.miderix.albusApp.PreferencesFragment;
import com.miderix.exercisegen.XmlResources;

public class ExerciseGenPreferencesFragment extends PreferencesFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Added before the base class's onCreatePreferences runs.
        addPreferencesFromResource(XmlResources.preferences);
        super.onCreatePreferences(savedInstanceState, rootKey);
    }
}
