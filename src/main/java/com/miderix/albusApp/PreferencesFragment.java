/*
 * Settings popup that loads its whole preference list from one XML resource. As a popup, back
 * press returns to the last flow screen.
 */
package com.miderix.albusApp;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/**
 * Settings screen rendered as popup.
 */
public class PreferencesFragment extends PreferenceFragmentCompat implements FlowScreen {

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public boolean isPopupScreen() {
        return true;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // rootKey is not used, so the full resource is always loaded.
        addPreferencesFromResource(PreferenceIds.PREFERENCES_XML);
    }
}
