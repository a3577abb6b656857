/*
 * Keeps the subscription state: a map from each bought sku to its purchase token, the plans the
 * store offers, and listeners told after each recorded change. BillingManager writes through the
 * SubscriptionStore methods; screens read hasActiveSubscription, getState and the plans, and call
 * refresh or purchase, which pass back to BillingManager. init must run before getInstance, and
 * setBillingManager must run before refresh or purchase.
 */
package com.miderix.albusApp.billing;

import android.app.Activity;

import com.miderix.albusApp.subscription.SubscriptionProduct;
import com.miderix.albusApp.subscription.SubscriptionStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The subscription state (not the privacy consent of consent.ConsentManager): the subscriptions
 * that the store reports as bought, the plans it offers, and the listeners told of each change.
 * BillingManager fills it as its SubscriptionStore; nothing else records a subscription.
 */
public class ConsentManager implements SubscriptionStore {
    /**
     * The skus that getSubscriptionSkus hands to BillingManager; Arrays.asList gives a fixed-size
     * list, so callers cannot add or remove skus.
     */
    private static final List<String> SUBSCRIPTION_SKUS =
            Arrays.asList("subscription_monthly", "subscription_yearly");

    private static ConsentManager instance;

    public static ConsentManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ConsentManager not initialized");
        }
        return instance;
    }

    public static void init() {
        instance = new ConsentManager();
    }

    private final List<AdsListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Maps sku to purchase token and is guarded by this object's lock; insertion order decides
     * which sku getSubscriptionSku returns when several are held.
     */
    private final Map<String, String> subscriptions = new LinkedHashMap<>();
    private List<SubscriptionProduct> plans = new ArrayList<>();
    private BillingManager billingManager;

    public void setBillingManager(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    public void addListener(AdsListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AdsListener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners run on the caller's thread and outside the lock, so one that calls back into this
     * object cannot deadlock on it; the copy-on-write list lets a listener remove itself while it
     * is being told.
     */
    private void notifyListeners() {
        ConsentState state = getState();
        for (AdsListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    public synchronized boolean hasActiveSubscription() {
        return !subscriptions.isEmpty();
    }

    public ConsentState getState() {
        return hasActiveSubscription() ? ConsentState.ACTIVE : ConsentState.INACTIVE;
    }

    public synchronized String getSubscriptionSku() {
        // This is the first sku in insertion order: if monthly was recorded before yearly, it
        // gives subscription_monthly. It is null when none is held.
        return subscriptions.isEmpty() ? null : subscriptions.keySet().iterator().next();
    }

    /**
     * The store reports no expiry date, so there is none to show.
     */
    public Date getExpirationDate() {
        return null;
    }

    public List<SubscriptionProduct> getSubscriptionPlans() {
        return plans;
    }

    public boolean needsRefresh() {
        return plans.isEmpty();
    }

    /**
     * Connects to the store again, which then reports its plans and the user's purchases.
     */
    public void refresh(Activity activity) {
        billingManager.connectClient();
    }

    public void purchase(Activity activity, SubscriptionProduct plan) {
        // plan must be a ProductDetails, or the cast throws ClassCastException.
        billingManager.launchPurchaseFlow(activity, (ProductDetails) plan);
    }

    @Override
    public List<String> getSubscriptionSkus() {
        return SUBSCRIPTION_SKUS;
    }

    @Override
    public void clearSubscriptions() {
        synchronized (this) {
            subscriptions.clear();
        }
        notifyListeners();
    }

    @Override
    public void recordSubscriptionPurchase(String sku, String purchaseToken) {
        synchronized (this) {
            subscriptions.put(sku, purchaseToken);
        }
        notifyListeners();
    }

    @Override
    public void setSubscriptionProducts(List<SubscriptionProduct> products) {
        plans = new ArrayList<>(products);
        notifyListeners();
    }
}
