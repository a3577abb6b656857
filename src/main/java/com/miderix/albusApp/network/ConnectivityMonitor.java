package com.miderix.albusApp.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns connectivity broadcasts into onConnected and onDisconnected calls for registered
 * listeners.
 */
public class ConnectivityMonitor {
    private static ConnectivityMonitor instance = null;
    
    private Context context = null;
    private List<ConnectivityListener> listeners;
    /**
     * Starts false, so the first broadcast that finds a network fires onConnected.
     */
    private boolean connected = false;

    /**
     * Private constructor. This class is a singleton.
     * @param context a context to access system services
     */
    private ConnectivityMonitor(Context context) {
        Preconditions.checkNotNull(context);
        this.context = context.getApplicationContext();
        listeners = new ArrayList<>();
    }

    /**
     * Returns the shared instance of the connectivity monitor.
     * <p>
     * If the connectivity monitor has not yet been initialized, this method will throw an
     * exception.
     * @return the instance of the connectivity monitor
     * @throws IllegalStateException the monitor was not yet configured
     */
    public static ConnectivityMonitor getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ConnectivityManager not initialized");
        }
        
        return instance;
    }

    /**
     * Initializes the shared instance and registers for connectivity changes.
     * @param context A context to get system services.
     */
    public static void init(Context context) {
        instance = new ConnectivityMonitor(context);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                instance.onNetworkChanged();
            }
        };

        context.registerReceiver(receiver, filter);
    }
    
    /**
     * Add a connectivity listener.
     * @param listener the listener to add
     */
    public synchronized void addListener(ConnectivityListener listener) {
        Preconditions.checkNotNull(listener);
        
        // Adding the same listener twice still gives one callback per change.
        if (! listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
    
    /**
     * Listeners run while this monitor is locked, so a listener that calls addListener from
     * another thread will wait.
     */
    private synchronized void notifyConnected() {
        for (ConnectivityListener listener : listeners) {
            listener.onConnected();
        }
    }
    
    private synchronized void notifyDisconnected() {
        for (ConnectivityListener listener : listeners) {
            listener.onDisconnected();
        }
    }
    
    private boolean checkConnectivity() {
        ConnectivityManager systemService = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        
        Preconditions.checkNotNull(systemService);

        NetworkInfo networkInfo = systemService.getActiveNetworkInfo();

        return (networkInfo != null && networkInfo.isConnected());
    }
    
    /**
     * Only transitions notify. A broadcast that reports the same state as before is ignored.
     */
    private void onNetworkChanged() {
        boolean previous = this.connected;
        this.connected = checkConnectivity();

        if (previous && !this.connected) {
            notifyDisconnected();
        }

        if (! previous && this.connected) {
            notifyConnected();
        }
    }

    /**
     * Performs a synchronous evaluation of connectivity, stores it and returns the current
     * connection situation. Listeners are not notified.
     * @return true if connected, else false
     */
    public boolean refreshConnected() {
        connected = checkConnectivity();
        
        return connected;
    }
}
