/*
 * Intro slideshow activity built on AppIntro. Subclasses add slides in setupSlides, and this class
 * configures the buttons, the fade animation and the action bar. Skip and Done both go through
 * completeIntro, which marks the guide as displayed and closes the activity. When this activity is
 * the task root, the application is notified first.
 */
package com.miderix.albusApp;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.miderix.albusApp.guide.AppGuideManager;
import com.github.paolorotolo.appintro.AppIntro;

/**
 * Introductory activity displaying app features.
 */
public abstract class BaseIntroActivity extends AppIntro {

    /**
     * Add the intro screens and behaviour.
     */
    protected abstract void setupSlides();

    private void completeIntro() {
        // The guide is marked before closing so BaseActivity.showInitialScreen does not launch it
        // again.
        AppGuideManager.getInstance().markDisplayed();
        // As task root there is no activity beneath to return to, so the application, which must
        // implement IntroHost, is told the intro finished.
        if (isTaskRoot()) {
            ((IntroHost) getApplication()).onIntroFinished();
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Slides are added before the buttons and animation are configured.
        setupSlides();

        showStatusBar(true);
        showSkipButton(true);
        setProgressButtonEnabled(true);

        setSkipText(getString(R.string.c));
        setDoneText(getString(R.string.b));

        setFadeAnimation();

        // Set Toolbar action bar
        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar returns null when the theme provides no action bar, and the icon and
        // title setup is then skipped.
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setIcon(ActionBarIconIds.ACTION_BAR_ICON);

            String title = "  " + getResources().getString(R.string.d);
            actionBar.setTitle(title);
        }
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        // Do something when user pressed Skip button
        completeIntro();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        // Do something when user pressed Done button
        completeIntro();
    }
}
