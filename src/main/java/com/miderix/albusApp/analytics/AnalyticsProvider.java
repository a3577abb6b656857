/*
 * Backend that AnalyticsHub forwards events to. start receives a Context for setup.
 */
package com.miderix.albusApp.analytics;

import android.content.Context;

import java.util.HashMap;

public interface AnalyticsProvider {
    void start(Context context);
    void logEventWithParams(String eventName, HashMap<String, String> params);
    void logEvent(String eventName);
}
