/*
 * Records the in-app products: the skus to ask the store for, the products it offers, and a map
 * from each bought sku to its purchase token. isPremium turns true once any purchase is recorded,
 * and each recording tells every PurchaseStateListener the sku. init must run before getInstance.
 */
package com.miderix.albusApp.product;

import com.miderix.albusApp.billing.PurchaseStateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The in-app products: those the store offers and those it reports as bought. BillingManager
 * fills it; nothing else records a purchase.
 */
public class ProductCatalog {
    private static final List<String> IN_APP_SKUS = Collections.singletonList("premium");

    private static ProductCatalog instance;

    public static ProductCatalog getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ProductCatalog not initialized");
        }
        return instance;
    }

    public static void init() {
        instance = new ProductCatalog();
    }

    private final List<PurchaseStateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Guarded by this object's lock; buying the same sku again replaces its token, and isPremium
     * stays true.
     */
    private final Map<String, String> purchases = new LinkedHashMap<>();
    private List<Product> products = new ArrayList<>();

    public void addListener(PurchaseStateListener listener) {
        listeners.add(listener);
    }

    public synchronized boolean isPremium() {
        return !purchases.isEmpty();
    }

    public List<String> getInAppSkus() {
        return IN_APP_SKUS;
    }

    public void setInAppProducts(List<Product> products) {
        this.products = new ArrayList<>(products);
    }

    public void recordInAppPurchase(String sku, String purchaseToken) {
        synchronized (this) {
            purchases.put(sku, purchaseToken);
        }
        // Listeners are told outside the lock, on the caller's thread, also when the sku was
        // already recorded.
        for (PurchaseStateListener listener : listeners) {
            listener.onSettingChanged(sku);
        }
    }
}
