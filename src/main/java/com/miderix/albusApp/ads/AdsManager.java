/*
 * Keeps a single decision on whether ads may appear and pushes it to registered ad components.
 * initialize creates the instance, subscribes it to consent and product changes, and evaluates
 * eligibility once. Every change notification re-evaluates shouldShowAds, and only a change
 * between showing and not showing calls start or stop on all listeners. initialize must run before
 * getInstance and before any component registers.
 */
package com.miderix.albusApp.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.miderix.albusApp.product.ProductCatalog;
import com.miderix.albusApp.billing.PurchaseStateListener;
import com.miderix.albusApp.consent.ConsentManager;
import com.miderix.albusApp.billing.AdsListener;
import com.miderix.albusApp.billing.ConsentState;

import java.util.HashSet;
import java.util.Set;

public class AdsManager implements AdsListener, PurchaseStateListener {

    private static AdsManager instance;

    public static AdsManager getInstance() {
        if (null == instance) {
            throw new IllegalStateException("AdsManager not initialized");
        }
        return instance;
    }

    public static void initialize(@NonNull Context context) {
        // Assigned before the listener registrations and refreshAds, so callbacks that reach back
        // through getInstance find the instance already set.
        instance = new AdsManager(context);
        com.miderix.albusApp.billing.ConsentManager.getInstance().addListener(instance);
        ProductCatalog.getInstance().addListener(instance);
        instance.refreshAds();
    }

    /**
     * Ads need a current consent revision, no active subscription and no premium purchase.
     */
    private boolean shouldShowAds() {
        return ConsentManager.getInstance().hasCurrentRevision() &&
                !com.miderix.albusApp.billing.ConsentManager.getInstance().hasActiveSubscription() &&
                !ProductCatalog.getInstance().isPremium();
    }

    private boolean adsShowing;
    private Set<AdLifecycle> listeners;

    private AdsManager(Context context) {
        context.getApplicationContext();
        listeners = new HashSet<>();
        adsShowing = false;
    }

    @Override
    public void onStateChanged(ConsentState consentState) {
        refreshAds();
    }

    @Override
    public void onSettingChanged(String name) {
        refreshAds();
    }

    public void refreshAds() {
        // Acts only on a transition. If ads are already showing and still allowed, or hidden and
        // still not allowed, no listener is called.
        if (!adsShowing && shouldShowAds()) {
            resumeAds();
        } else if (adsShowing && !shouldShowAds()) {
            pauseAds();
        }
    }

    /**
     * Synchronized with addListener and removeListener, so the set can't change while it is being
     * iterated.
     */
    private synchronized void pauseAds() {
        adsShowing = false;
        for (AdLifecycle listener : listeners) {
            listener.stop();
        }
    }

    private synchronized void resumeAds() {
        adsShowing = true;
        for (AdLifecycle listener : listeners) {
            listener.start();
        }
    }

    public synchronized void addListener(AdLifecycle taskRunner) {
        // A new component is first brought into the current state, with start if ads are showing
        // and stop otherwise, before it joins the set. Adding the same component twice calls start
        // or stop again but keeps one set entry.
        if (!getInstance().isAdsShowing()) {
            taskRunner.stop();
        } else {
            taskRunner.start();
        }
        listeners.add(taskRunner);
    }

    public boolean isAdsShowing() {
        return adsShowing;
    }

    public synchronized void removeListener(AdLifecycle taskRunner) {
        listeners.remove(taskRunner);
    }
}
