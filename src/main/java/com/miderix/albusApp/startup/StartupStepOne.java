package com.miderix.albusApp.startup;

import android.content.Context;

import com.miderix.albusApp.network.ConnectivityMonitor;

/**
 * Start-up step: the connectivity monitor.
 */
public class StartupStepOne implements Runnable {
    private final Context appContext;

    public StartupStepOne(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void run() {
        ConnectivityMonitor.init(appContext);
    }
}
