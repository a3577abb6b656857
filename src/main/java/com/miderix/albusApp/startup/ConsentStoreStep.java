package com.miderix.albusApp.startup;

import android.content.Context;

import com.miderix.albusApp.consent.ConsentManager;

/**
 * Start-up step: the privacy consent store (after the analytics hub, which then sees analytics
 * turned off until consent is given).
 */
public class ConsentStoreStep implements Runnable {
    private final Context appContext;

    public ConsentStoreStep(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void run() {
        // This is not the billing package's subscription ConsentManager, even though both share a
        // simple name.
        ConsentManager.init(appContext);
    }
}
