/*
 * Start-up action that creates the analytics hub from the application context;
 * AnalyticsProviderStep needs the hub, so this step must run before it.
 */
package com.miderix.albusApp.startup;

import android.content.Context;

import com.miderix.albusApp.analytics.AnalyticsHub;

/**
 * Start-up step: the analytics hub.
 */
public class AnalyticsHubStep implements Runnable {
    private final Context appContext;

    public AnalyticsHubStep(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void run() {
        AnalyticsHub.initialize(appContext);
    }
}
