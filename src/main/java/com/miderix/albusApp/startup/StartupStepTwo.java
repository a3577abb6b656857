package com.miderix.albusApp.startup;

import android.content.Context;

import com.miderix.albusApp.analytics.AnalyticsHub;

/**
 * Start-up step: the analytics hub.
 */
public class StartupStepTwo implements Runnable {
    private final Context appContext;

    public StartupStepTwo(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void run() {
        AnalyticsHub.initialize(appContext);
    }
}
