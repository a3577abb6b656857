/*
 * Contract AdsManager uses to switch an ad component off or on.
 */
package com.miderix.albusApp.ads;

public interface AdLifecycle {
    void stop();
    void start();
}
