/*
 * Starts the ad SDK at most once and runs callbacks that were registered before it finished. The
 * first call to ensureStarted, from initialize or whenInitialized, posts the SDK setup to the main
 * thread. whenInitialized either runs its callback at once or queues it, and onSdkInitialized
 * drains the queue. AdsManager must be initialized before initialize runs, because it queries
 * AdsManager's current state.
 */
package com.miderix.albusApp.ads;

import com.google.common.base.Preconditions;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.ArrayList;
import java.util.List;

public class SdkInitializer implements AppLovinSdk.SdkInitializationListener {

    public interface SdkInitializationCallback {
        public void onInitialized();
    }

    private static SdkInitializer instance;

    public static SdkInitializer getInstance() {
        if (null == instance) {
            throw new IllegalStateException("AppLovinSdkInitializer not initialized");
        }
        return instance;
    }

    public static void initialize(Context context) {
        instance = new SdkInitializer(context);
        // The SDK starts here only if ads are already showing; otherwise the first whenInitialized
        // call starts it.
        if (AdsManager.getInstance().isAdsShowing()) {
            instance.ensureStarted();
        }
    }

    private final Object lock = new Object();
    private final Context context;
    private boolean initStarted;
    private final List<SdkInitializationCallback> pendingCallbacks;

    private SdkInitializer(Context context) {
        Preconditions.checkNotNull(context);
        this.context = context;
        pendingCallbacks = new ArrayList<>();
        initStarted = false;
    }

    private void startSdk() {
        AppLovinSdk sdk = AppLovinSdk.getInstance(context);
        sdk.setMediationProvider("max");
        sdk.getSettings().setMuted(true);
        AppLovinSdk.initializeSdk(context, this);
    }

    private void ensureStarted() {
        boolean shouldStart;
        // The check and the set happen together under the lock, so when threads race only the
        // first caller sees shouldStart as true and posts the start.
        synchronized (lock) {
            shouldStart = !initStarted;
            if (shouldStart) {
                initStarted = true;
            }
        }
        if (shouldStart) {
            postStartOnMainThread();
        }
    }

    private void postStartOnMainThread() {
        new Handler(Looper.getMainLooper()).post(() -> startSdk());
    }

    public void whenInitialized(SdkInitializationCallback callback) {
        Preconditions.checkNotNull(callback);
        ensureStarted();
        boolean runNow = false;
        // The queue lock is held only for the check and the enqueue. The callback runs after the
        // lock is released, and the contains check keeps a repeated start from queuing the same
        // callback twice.
        synchronized (pendingCallbacks) {
            if (AppLovinSdk.getInstance(context).isInitialized()) {
                runNow = true;
            } else if (!pendingCallbacks.contains(callback)) {
                pendingCallbacks.add(callback);
            }
        }
        if (runNow) {
            callback.onInitialized();
        }
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        List<SdkInitializationCallback> startCallbacks;
        synchronized (pendingCallbacks) {
            // Snapshotting and clearing under the lock means each queued callback runs once. The
            // callbacks then run outside the lock, so they can register again without touching the
            // list being iterated.
            startCallbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        for (SdkInitializationCallback callback : startCallbacks) {
            callback.onInitialized();
        }
    }
}
