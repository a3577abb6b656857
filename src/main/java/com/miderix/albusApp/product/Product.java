package com.miderix.albusApp.product;

/**
 * A product offered by the store.
 */
public interface Product {
    /**
     * SubscriptionProduct extends this with a billing period and free-trial days.
     */
    String getTitle();
    String getId();
}
