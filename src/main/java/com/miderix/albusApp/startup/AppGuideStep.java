/*
 * Start-up action that passes the application context to AppGuideManager.init when run;
 * constructing the step only keeps the context.
 */
package com.miderix.albusApp.startup;

import android.content.Context;

import com.miderix.albusApp.guide.AppGuideManager;

/**
 * Start-up step: the first-run guide's flag.
 */
public class AppGuideStep implements Runnable {
    private final Context appContext;

    public AppGuideStep(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void run() {
        AppGuideManager.init(appContext);
    }
}
