/*
 * Start-up action that starts a Flurry provider with the application context and then hands it to
 * the hub; it calls AnalyticsHub.getInstance, so AnalyticsHubStep has to run first.
 */
package com.miderix.albusApp.startup;

import android.content.Context;

import com.miderix.albusApp.analytics.AnalyticsHub;
import com.miderix.albusApp.analytics.FlurryProvider;

/**
 * Start-up step: the analytics provider that the hub forwards events to.
 */
public class AnalyticsProviderStep implements Runnable {
    private final Context appContext;

    public AnalyticsProviderStep(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void run() {
        FlurryProvider provider = new FlurryProvider();
        provider.start(appContext);
        AnalyticsHub.getInstance().setProvider(provider);
    }
}
