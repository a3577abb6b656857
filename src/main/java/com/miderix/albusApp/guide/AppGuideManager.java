/*
 * Singleton that stores, in private preferences, whether the usage guide has been shown, and asks
 * the application to display it. init must run before getInstance, which otherwise throws
 * IllegalStateException.
 */
package com.miderix.albusApp.guide;

import android.content.Context;
import android.content.SharedPreferences;

import com.miderix.albusApp.IntroHost;

public class AppGuideManager {
    private static AppGuideManager instance = null;
    
    private SharedPreferences prefs;

    private AppGuideManager(Context context) {
        prefs = context.getSharedPreferences(
                context.getApplicationContext().getPackageName() + ".appUsageTutorialSharedPref",
                Context.MODE_PRIVATE);
    }

    public static AppGuideManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppGuideManager not initialized");
        }
        
        return instance;
    }

    public static void init(Context context) {
        instance = new AppGuideManager(context);
    }

    /**
     * Asks the application to start the intro guide.
     * @param context a context to resolve the application
     */
    public void showGuide(Context context) {
        // The application object must implement IntroHost, or this cast throws ClassCastException.
        // Showing the guide does not set the flag; callers must call markDisplayed.
        IntroHost host = (IntroHost)(context.getApplicationContext());
        host.showIntro();
    }
    
    private void saveDisplayed() {
        SharedPreferences.Editor editor =
                prefs.edit();
        editor.putBoolean("wasAppUsageTutorialDisplayed", true);
        // commit writes synchronously, so wasDisplayed sees true as soon as markDisplayed returns.
        editor.commit();
    }

    public void markDisplayed() {
        saveDisplayed();
    }

    public boolean wasDisplayed() {
        return prefs.getBoolean("wasAppUsageTutorialDisplayed", false);
    }
}
