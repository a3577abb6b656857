/*
 * Stages of a DeferredTask, which only moves forward through them in this order.
 */
package com.miderix.albusApp.work;

public enum WorkState {
    INITIAL,
    IN_PROGRESS,
    DONE
}
