package com.applovin.mediation;

/**
 * Stand-in for an AppLovin MAX ad (the real SDK is not served here).
 */
public interface MaxAd {
}
