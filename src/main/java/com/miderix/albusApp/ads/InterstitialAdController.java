/*
 * Owns one interstitial ad for an activity and limits how often it is shown. start defers loading
 * until the ad SDK reports it is initialized, and stop destroys the ad and replaces it with an
 * unloaded one. maybeShowAd counts calls that didn't show an ad and shows one only when the ad is
 * ready, enough calls were skipped and enough time has passed. After an ad is hidden or fails to
 * display, the next one is loaded.
 */
package com.miderix.albusApp.ads;

import com.google.common.base.Preconditions;
import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.miderix.albusApp.R;

import java.util.Date;

public class InterstitialAdController implements AdLifecycle, MaxAdViewAdListener,
        SdkInitializer.SdkInitializationCallback {

    private final Activity activity;
    private MaxInterstitialAd interstitialAd;

    private int skippedCalls;
    /**
     * Starts at construction time, so even the first ad waits the full minimum interval.
     */
    private Date lastShownAt;

    public InterstitialAdController(Activity activity) {
        Preconditions.checkNotNull(activity);
        this.activity = activity;
        interstitialAd = new MaxInterstitialAd(getAdUnitId(), activity);
        interstitialAd.setListener(this);
        skippedCalls = 0;
        lastShownAt = new Date();
    }

    private String getAdUnitId() {
        return activity.getString(R.string.interstitial_ad_unit_id);
    }

    @Override
    public void start() {
        // The callback runs immediately if the SDK is already initialized; otherwise it is queued
        // once and runs after initialization.
        SdkInitializer.getInstance().whenInitialized(this);
    }

    @Override
    public void onInitialized() {
        interstitialAd.loadAd();
    }

    @Override
    public void stop() {
        interstitialAd.destroy();
        // A destroyed ad can't load again, so a fresh one waits for the next start.
        interstitialAd = new MaxInterstitialAd(getAdUnitId(), activity);
        interstitialAd.setListener(this);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Reloads after each dismissal so an ad can be ready by the next eligible maybeShowAd.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        interstitialAd.loadAd();
    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    private boolean canShowAd() {
        // Requires at least 9 skipped calls and at least 60000 ms since the last show. Starting
        // from 0, nine unsuccessful calls raise skippedCalls to 9, so the tenth call is the
        // earliest that can show an ad.
        return interstitialAd.isReady() &&
                9 <= skippedCalls &&
                60000 <= new Date().getTime() - lastShownAt.getTime();
    }

    public void maybeShowAd() {
        if (canShowAd()) {
            skippedCalls = 0;
            lastShownAt = new Date();
            interstitialAd.showAd();
        } else {
            // Calls made while the ad isn't ready or the interval hasn't passed also count as
            // skipped.
            skippedCalls++;
        }
    }
}
