/*
 * Short names for the albusApp layout resources; each field holds the same int as the R.layout
 * entry it is set from, so the two are interchangeable.
 */
package com.miderix.albusApp;

/**
 * Layouts of the albusApp screens.
 */
public final class LayoutIds {
    public static final int activitySplash = R.layout.activity_splash;
    public static final int MAIN = R.layout.activity_main;
    public static final int PRIVACY = R.layout.fragment_privacy;
    public static final int ABOUT = R.layout.fragment_about;
    public static final int FEEDBACK_DIALOG = R.layout.dialog_feedback;
    public static final int fragmentPrivacyPolicy = R.layout.fragment_privacy_policy;
}
