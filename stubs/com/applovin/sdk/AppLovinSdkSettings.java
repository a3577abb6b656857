package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK settings (the real SDK is not served here).
 */
public class AppLovinSdkSettings {
    private boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
