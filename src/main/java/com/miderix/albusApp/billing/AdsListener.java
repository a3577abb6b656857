package com.miderix.albusApp.billing;

/**
 * Told of every change of the subscription state; it may be called off the UI thread.
 */
public interface AdsListener {
    /**
     * From ConsentManager it only ever receives ACTIVE or INACTIVE.
     */
    void onStateChanged(ConsentState state);
}
