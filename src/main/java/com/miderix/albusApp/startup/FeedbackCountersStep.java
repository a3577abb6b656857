/*
 * Start-up action that hands the application context, kept from construction, to
 * UserFeedbackManager.init when run; constructing the step does no other work.
 */
package com.miderix.albusApp.startup;

import android.content.Context;

import com.miderix.albusApp.feedback.UserFeedbackManager;

/**
 * Start-up step: the user feedback prompt's counters.
 */
public class FeedbackCountersStep implements Runnable {
    private final Context appContext;

    public FeedbackCountersStep(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void run() {
        UserFeedbackManager.init(appContext);
    }
}
