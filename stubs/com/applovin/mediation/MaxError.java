package com.applovin.mediation;

/**
 * Stand-in for an AppLovin MAX error (the real SDK is not served here).
 */
public interface MaxError {
}
