/*
 * Central analytics gate that forwards events to a pluggable provider only when the user's
 * analytics preference allows it. The preference is read at construction and re-read through a
 * shared-preferences change listener, so toggling it takes effect without a restart. Events logged
 * before setProvider is called, or while analytics is disabled, are dropped.
 */
package com.miderix.albusApp.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.common.base.Preconditions;

import java.util.HashMap;

public class AnalyticsHub implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static AnalyticsHub instance;

    public static AnalyticsHub getInstance() {
        if (null == instance) {
            throw new IllegalStateException("AnalyticsHub not initialized");
        }
        return instance;
    }

    public static void initialize(Context context) {
        Preconditions.checkNotNull(context);
        instance = new AnalyticsHub(context);
    }

    private Context context = null;
    private SharedPreferences preferences = null;
    private AnalyticsProvider provider = null;
    private boolean analyticsEnabled;

    private AnalyticsHub(Context context) {
        Preconditions.checkNotNull(context);
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        readAnalyticsPreference();
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    private void readAnalyticsPreference() {
        // A missing preference counts as enabled.
        analyticsEnabled = preferences.getBoolean("pref_analytics", true);
    }

    public void logEvent(String eventName) {
        Preconditions.checkNotNull(eventName);
        if (analyticsEnabled && null != provider) {
            provider.logEvent(eventName);
        }
    }

    public void logEventWithParams(String eventName, HashMap<String, String> params) {
        Preconditions.checkNotNull(eventName);
        Preconditions.checkNotNull(params);
        if (analyticsEnabled && null != provider) {
            provider.logEventWithParams(eventName, params);
        }
    }

    /**
     * Passing null stops forwarding; later events are dropped until a provider is set again.
     */
    public void setProvider(AnalyticsProvider newProvider) {
        provider = newProvider;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Calling equals on the literal means a null key simply doesn't match; changes to other
        // keys are ignored.
        if ("pref_analytics".equals(key)) {
            readAnalyticsPreference();
        }
    }
}
