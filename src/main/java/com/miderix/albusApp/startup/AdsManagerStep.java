package com.miderix.albusApp.startup;

import android.content.Context;

import com.miderix.albusApp.ads.AdsManager;

/**
 * Start-up step: the ads manager (after the consent store, the product catalog and the subscription
 * state, which it asks whether ads may show).
 */
public class AdsManagerStep implements Runnable {
    private final Context appContext;

    public AdsManagerStep(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void run() {
        // If this ran before those steps, ProductCatalog or ConsentManager.getInstance would throw
        // IllegalStateException.
        AdsManager.initialize(appContext);
    }
}
