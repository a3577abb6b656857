/*
 * Start-up action that hands the application context, kept from construction, to
 * ConnectivityMonitor.init when run; the constructor itself does nothing else.
 */
package com.miderix.albusApp.startup;

import android.content.Context;

import com.miderix.albusApp.network.ConnectivityMonitor;

/**
 * Start-up step: the connectivity monitor.
 */
public class ConnectivityMonitorStep implements Runnable {
    private final Context appContext;

    public ConnectivityMonitorStep(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void run() {
        ConnectivityMonitor.init(appContext);
    }
}
