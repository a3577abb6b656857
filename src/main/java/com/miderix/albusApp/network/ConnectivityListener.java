/*
 * Receives network up and down transitions from ConnectivityMonitor.
 */
package com.miderix.albusApp.network;

public interface ConnectivityListener {
    void onConnected();
    
    void onDisconnected();
}
