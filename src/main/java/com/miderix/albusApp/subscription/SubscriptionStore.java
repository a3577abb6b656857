package com.miderix.albusApp.subscription;

import java.util.List;

/**
 * Where BillingManager records the subscriptions it learns of from the store.
 */
public interface SubscriptionStore {
    List<String> getSubscriptionSkus();
    /**
     * ConsentManager notifies its listeners after each of the last three calls.
     */
    void clearSubscriptions();
    void recordSubscriptionPurchase(String sku, String purchaseToken);
    void setSubscriptionProducts(List<SubscriptionProduct> products);
}
