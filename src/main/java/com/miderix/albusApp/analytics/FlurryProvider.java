/*
 * Analytics backend that picks its API key from string resources by name and forwards events
 * unchanged to a library client. The key named for tests is chosen when the device's ANDROID_ID
 * matches an entry in testDeviceIds; otherwise the regular key is used. start must run before
 * events are logged.
 */
package com.miderix.albusApp.analytics;

import android.content.Context;
import android.provider.Settings;

import app.analytics.a_2;

import java.util.HashMap;

public class FlurryProvider implements AnalyticsProvider {

    private static final String[] testDeviceIds = {
        "0123456789abcdef",
        "fedcba9876543210"
    };

    private int getApiKeyResId(Context context) {
        final String resIdName = isTestDevice(context)
                ? "flurry_api_key_dev_tests" : "flurry_api_key";
        // getIdentifier returns 0 when no string resource has that name, and getString in start
        // then throws Resources.NotFoundException.
        return context.getResources().getIdentifier(
                resIdName, "string", context.getPackageName());
    }

    private boolean isTestDevice(Context context) {
        String androidId = Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID never matches, so that device uses the regular key.
        if (null != androidId) {
            for (String testDeviceId : testDeviceIds) {
                if (androidId.equals(testDeviceId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void start(Context context) {
        String apiKey = context.getString(getApiKeyResId(context));
        a_2.c_2 builder = new a_2.c_2();
        builder.b(false);
        builder.a(context.getApplicationContext(), apiKey);
    }

    @Override
    public void logEvent(String eventName) {
        a_2.d(eventName);
    }

    @Override
    public void logEventWithParams(String eventName, HashMap<String, String> params) {
        a_2.e(eventName, params);
    }
}
