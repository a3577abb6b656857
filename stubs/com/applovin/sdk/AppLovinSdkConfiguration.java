package com.applovin.sdk;

/**
 * Stand-in for the configuration the AppLovin SDK reports after initializing (the real SDK is not
 * served here).
 */
public class AppLovinSdkConfiguration {
}
