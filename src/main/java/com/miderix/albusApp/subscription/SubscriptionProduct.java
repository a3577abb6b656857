package com.miderix.albusApp.subscription;

import com.miderix.albusApp.product.Product;

/**
 * A subscription plan offered by the store.
 */
public interface SubscriptionProduct extends Product {
    /**
     * ConsentManager.purchase casts plans to ProductDetails; other implementations fail there with
     * ClassCastException.
     */
    BillingPeriod getPeriod();
    int getFreeTrialDays();
}
