/*
 * Start-up action that creates the BillingManager over the subscription state and the product
 * catalog, then attaches it to the subscription state. Both getInstance calls throw
 * IllegalStateException unless SubscriptionStateStep and ProductCatalogStep ran earlier.
 */
package com.miderix.albusApp.startup;

import android.content.Context;

import com.miderix.albusApp.billing.BillingManager;
import com.miderix.albusApp.billing.ConsentManager;
import com.miderix.albusApp.product.ProductCatalog;

/**
 * Start-up step: the billing connection, which fills the product catalog and the subscription
 * store.
 */
public class BillingConnectionStep implements Runnable {
    private final Context appContext;

    public BillingConnectionStep(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void run() {
        ConsentManager subscriptions = ConsentManager.getInstance();
        subscriptions.setBillingManager(
                new BillingManager(appContext, subscriptions, ProductCatalog.getInstance()));
    }
}
