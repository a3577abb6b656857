/*
 * Start-up action that creates the billing ConsentManager singleton, replacing any earlier one;
 * BillingConnectionStep's getInstance call throws unless this step ran first.
 */
package com.miderix.albusApp.startup;

import android.content.Context;

import com.miderix.albusApp.billing.ConsentManager;

/**
 * Start-up step: the subscription state and store.
 */
public class SubscriptionStateStep implements Runnable {
    private final Context appContext;

    public SubscriptionStateStep(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void run() {
        ConsentManager.init();
    }
}
