package com.miderix.albusApp.startup;

import android.content.Context;

import com.miderix.albusApp.feedback.UserFeedbackManager;

/**
 * Start-up step: the user feedback prompt's counters.
 */
public class StartupStepFive implements Runnable {
    private final Context appContext;

    public StartupStepFive(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void run() {
        UserFeedbackManager.init(appContext);
    }
}
