package com.miderix.exercisegen;

/**
 * Preference XML of the exercisegen screens.
 */
public final class XmlResources {
    /**
     * An XML resource id, passed to addPreferencesFromResource.
     */
    public static final int preferences = R.xml.preferences;
}
