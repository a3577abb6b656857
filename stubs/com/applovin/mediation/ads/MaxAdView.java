package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the AppLovin MAX banner view (the real SDK is not served here): an empty view with
 * no ad network behind it; it only keeps whether it refreshes and whether it was destroyed.
 */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private boolean autoRefresh;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    /**
     * This body is empty. The MAX SDK requests a banner ad here.
     */
    public void loadAd() {
    }

    public void destroy() {
        autoRefresh = false;
        destroyed = true;
    }
}
