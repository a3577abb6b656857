package com.miderix.albusApp.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.common.base.Preconditions;

/**
 * Records consent to analytics. Revision 0 means the user has not answered yet, and 1 means they
 * answered the current revision.
 */
public class ConsentManager {
    private static ConsentManager instance = null;
    
    private SharedPreferences prefs;
    private SharedPreferences defaultPrefs;

    /**
     * Consent revision lives in its own preference file. The analytics flag lives in the default
     * preferences, where getFlag reads it.
     */
    private ConsentManager(Context context) {
        prefs = context.getSharedPreferences(
                context.getApplicationContext().getPackageName() + ".consentSharedPref",
                Context.MODE_PRIVATE);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
    
    private int getRevision() {
        return prefs.getInt("consentRevision", 0);
    }

    /**
     * Returns the shared instance of the consent manager.
     * <p>
     * If the consent manager has not yet been initialized, this method will throw an
     * exception.
     * @return the instance of the consent manager
     * @throws IllegalStateException the manager was not yet configured
     */
    public static ConsentManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ConsentManager not initialized");
        }
        
        return instance;
    }

    /**
     * Each call replaces the instance, and it must run before any getInstance call.
     */
    public static void init(Context context) {
        instance = new ConsentManager(context);

        // Runs on every init until the user answers, so the flag cannot turn on without a recorded
        // answer.
        if (instance.getRevision() == 0) {
            // no consent given yet, so analytics stays disabled
            instance.defaultPrefs.edit().putBoolean("pref_analytics", false).commit();
        }
    }

    /**
     * Evaluate the bool state of the given flag in the default shared preferences.
     * @param flag the flag to get
     * @return true if the flag is enabled, else false
     */
    public boolean getFlag(String flag) {
        Preconditions.checkNotNull(flag);
        
        return defaultPrefs.getBoolean(flag, false);
    }
    
    /**
     * Only revision 1 counts as current. Raising the number in setAnalyticsEnabled requires
     * changing this check as well.
     */
    public boolean hasCurrentRevision() {
        return (1 == this.getRevision());
    }
    
    public void setAnalyticsEnabled(boolean enabled) {
        // also records that the current consent revision has been answered
        defaultPrefs.edit().putBoolean("pref_analytics", enabled).commit();
        // commit writes synchronously, so the answer is stored before this returns.
        prefs.edit().putInt("consentRevision", 1).commit();
    }
}
