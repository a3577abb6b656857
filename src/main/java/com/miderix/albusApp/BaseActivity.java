/*
 * Drives the app's screen flow by swapping fragments into one content container and keeping each
 * swap on the back stack. onCreate first checks app state and relaunches the task if it is
 * invalid. Otherwise it initializes the ad SDK, applies an optional language from the intent, sets
 * up the action bar and registers an interstitial ad listener. A fresh start shows either the
 * privacy consent screen with the options menu hidden, or the initial screen; the consent screen
 * calls restartFlow to move on. Each fragment passed to replaceFragment must implement FlowScreen,
 * whose flags decide both its back stack tag and what back does.
 */
package com.miderix.albusApp;

import com.google.common.base.Preconditions;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.miderix.albusApp.ads.AdsManager;
import com.miderix.albusApp.ads.InterstitialAdController;
import com.miderix.albusApp.ads.SdkInitializer;
import com.miderix.albusApp.consent.ConsentManager;
import com.miderix.albusApp.feedback.UserFeedbackManager;
import com.miderix.albusApp.guide.AppGuideManager;
import com.miderix.albusApp.startup.AppStateChecker;

import java.util.Locale;

/**
 * Otherwise vanilla activity managing screens and control flow.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final int CONTENT_CONTAINER_ID = ViewIds.CONTENT_CONTAINER;

    private AdsManager adsManager;
    private InterstitialAdController interstitialAd;
    /**
     * When false, onCreateOptionsMenu shows no menu. It is cleared while the consent screen is
     * first shown and set again by restartFlow.
     */
    private boolean optionsMenuVisible = true;

    /**
     * Returns the fragment currently in the container, or null before any replace has committed.
     */
    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(CONTENT_CONTAINER_ID);
    }

    /**
     * Subclasses supply the first screen of the flow, shown once consent is recorded and the guide
     * has been seen.
     */
    protected abstract Fragment createInitialFragment();

    /**
     * interstitialAd is only set after the state check passes in onCreate. Calling this before
     * then fails.
     */
    public void maybeShowAd() {
        interstitialAd.maybeShowAd();
    }

    /**
     * Shows the initial screen again and brings the options menu back.
     */
    public void restartFlow() {
        // The screen is replaced first. The flag is then restored and invalidateOptionsMenu makes
        // onCreateOptionsMenu run again with the menu enabled.
        showInitialScreen();
        optionsMenuVisible = true;
        invalidateOptionsMenu();
        AdsManager.getInstance().refreshAds();
    }

    private void showInitialScreen() {
        AppGuideManager guideManager = AppGuideManager.getInstance();
        // If the guide has never been shown, it is launched and this activity finishes instead of
        // showing the initial fragment.
        if (!guideManager.wasDisplayed()) {
            guideManager.showGuide(this);
            finish();
        } else {
            replaceFragment(createInitialFragment());
        }
    }

    public void showAboutPopup() {
        // Does nothing when About is already showing, so repeated menu taps do not stack duplicate
        // entries.
        if (getCurrentFragment() instanceof AboutFragment) {
            return;
        }
        replaceFragment(new AboutFragment());
    }

    public void showGuide() {
        AppGuideManager.getInstance().showGuide(this);
    }

    protected void replaceFragment(Fragment fragment) {
        Preconditions.checkNotNull(fragment);

        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        trx.replace(CONTENT_CONTAINER_ID, fragment);

        // The cast fails for any fragment that does not implement FlowScreen.
        FlowScreen flowScreen = (FlowScreen) fragment;
        // The tag lets onBackPressed clear every popup in one step. Example: flow screen A, then
        // the About popup, then the Settings popup; back from Settings pops to A's
        // "flow_fragment_tag" entry and leaves A visible.
        String tag = flowScreen.isPopupScreen() ? "popup_fragment_tag" : "flow_fragment_tag";
        trx.addToBackStack(tag);
        trx.commit();
    }

    public void showPrivacyScreen() {
        replaceFragment(new PrivacyPolicyFragment());
    }

    public void showLicenseScreen() {
        Fragment visibleFlowFragment = getSupportFragmentManager().findFragmentById(CONTENT_CONTAINER_ID);
        // Uses the same duplicate guard as the other show methods, so a second License tap adds no
        // entry.
        if (visibleFlowFragment instanceof LicensesFragment) {
            return;
        }
        replaceFragment(new LicensesFragment());
    }

    public void showSettingsPopup() {
        if (getCurrentFragment() instanceof PreferencesFragment) {
            return;
        }
        replaceFragment(new PreferencesFragment());
    }

    @Override
    public void onBackPressed() {
        // A null result means the container is empty, and back is then ignored. A fragment that is
        // not a FlowScreen fails the cast.
        FlowScreen flowScreen = (FlowScreen) getSupportFragmentManager().findFragmentById(CONTENT_CONTAINER_ID);
        if (flowScreen == null) {
            return;
        }

        if (flowScreen.isRootScreen()) {
            // Root screens end the flow, so back closes the activity instead of popping.
            finish();
        } else if (flowScreen.isPopupScreen()) {
            // Flag 0 keeps the named entry itself, so the flow screen beneath the popups stays
            // visible.
            getSupportFragmentManager().popBackStack("flow_fragment_tag", 0);
        } else {
            // Ordinary flow screens may show an interstitial before the normal pop.
            maybeShowAd();
            super.onBackPressed();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppStateChecker appChecker = AppStateChecker.getInstance();
        if (!appChecker.isValid()) {
            // When the state is invalid, the app's launch intent is restarted in a cleared new
            // task without animation. Returning early skips all setup below, so adsManager and
            // interstitialAd stay null.
            Intent launchIntent =
                    getPackageManager().getLaunchIntentForPackage(getPackageName());
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
            startActivity(launchIntent);
            return;
        }

        // SDK initialization starts here, before any fragment that waits on it through
        // whenInitialized is created.
        SdkInitializer.initialize(this);
        applyLanguageFromIntent();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(ActionBarIconIds.ACTION_BAR_ICON);

        // The leading spaces separate the title text from the action bar icon.
        String title = "  " + getResources().getString(R.string.d);
        actionBar.setTitle(title);

        // The content view must exist before replaceFragment targets the container.
        setContentView(LayoutIds.MAIN);

        // Register ad listener
        interstitialAd = new InterstitialAdController(this);
        this.adsManager = AdsManager.getInstance();
        this.adsManager.addListener(interstitialAd);

        // On recreation the fragment manager restores the back stack itself, so screens are added
        // only on a fresh start.
        if (savedInstanceState == null) {
            ConsentManager consentManager = ConsentManager.getInstance();
            // If the current consent revision is recorded, the flow starts directly. Otherwise the
            // consent screen is shown and the menu stays hidden until restartFlow.
            if (consentManager.hasCurrentRevision()) {
                showInitialScreen();
            } else {
                replaceFragment(new PrivacyFragment());
                optionsMenuVisible = false;
            }
        }
    }

    private void applyLanguageFromIntent() {
        // When the "language" extra is absent, the device locale is left unchanged.
        String lang = getIntent().getStringExtra("language");
        if (lang != null) {
            Locale locale = new Locale(lang);
            // Both the default locale and the resources configuration are updated, so later
            // getString calls use the chosen language.
            Locale.setDefault(locale);
            Resources resources = getResources();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (optionsMenuVisible) {
            getMenuInflater().inflate(MenuIds.MAIN_MENU, menu);
            return true;
        }
        // Returning false tells the framework not to display the menu.
        return false;
    }

    @Override
    protected void onDestroy() {
        // adsManager is null when onCreate relaunched early, so the listener removal is skipped in
        // that case.
        if (adsManager != null) {
            adsManager.removeListener(interstitialAd);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int viewID = item.getItemId();

        if (viewID == ViewIds.MENU_SETTINGS) {
            showSettingsPopup();
        } else if (viewID == ViewIds.MENU_FEEDBACK) {
            showFeedbackDialog();
        } else if (viewID == ViewIds.MENU_SHARE) {
            shareApp();
        } else if (viewID == ViewIds.MENU_CONSENT) {
            // The consent menu item opens the intro guide, not the privacy screen.
            showGuide();
        } else if (viewID == ViewIds.MENU_ABOUT) {
            showAboutPopup();
        }

        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    public void showFeedbackDialog() {
        UserFeedbackManager.getInstance().showDialog(getSupportFragmentManager());
    }

    public void shareApp() {
        ShareHelper shareHelper = new ShareHelper();
        shareHelper.shareApp(this);
    }
}
