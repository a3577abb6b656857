/*
 * Holds the resource id of the preferences XML that PreferencesFragment loads.
 */
package com.miderix.albusApp;

public final class PreferenceIds {
    public static final int PREFERENCES_XML = 2132017154;
}
