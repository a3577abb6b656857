package com.miderix.albusApp.billing;

/**
 * Told when an in-app product is recorded as bought, with its sku.
 */
public interface PurchaseStateListener {
    /**
     * ProductCatalog calls this once per recorded purchase, after releasing its lock.
     */
    void onSettingChanged(String name);
}
