/*
 * Listener interface that DeferredTask calls on its worker thread after finishing.
 */
package com.miderix.albusApp.work;

public interface WorkCallback {
    void onFinished(DeferredTask task);
}
