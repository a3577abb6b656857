/*
 * Drives the app under Robolectric from a fresh process. The banner stays hidden on the consent
 * screen, shows on the main screen after Agree and Skip, and hides once a subscription purchase is
 * handed to the app. A second test reads and backdates the interstitial controller's private
 * fields by reflection, to pin down when maybeShowAd shows an ad.
 */
package com.miderix.chemistrygen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.miderix.albusApp.R;
import com.miderix.albusApp.ads.AdsManager;
import com.miderix.albusApp.ads.InterstitialAdController;
import com.miderix.albusApp.billing.ConsentManager;
import com.miderix.albusApp.billing.ConsentState;
import com.miderix.albusApp.product.ProductCatalog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Date;

/**
 * Ads show only once the privacy consent is answered and while nothing is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        // Clears the app's singletons so each test starts as a new process would.
        AppProcess.restart();
    }

    @Test
    public void bannerShowsAfterConsentUntilSomethingIsBought() throws Exception {
        AppProcess.launch();
        Activity consent = AppProcess.awaitNextActivity();
        assertFalse(AdsManager.getInstance().isAdsShowing());
        assertEquals(View.GONE, consent.findViewById(R.id.ad_banner).getVisibility());

        AppProcess.tap(consent, "Agree");
        AppProcess.tap(AppProcess.awaitNextActivity(), "Skip");
        Activity main = AppProcess.awaitNextActivity();
        assertTrue(AdsManager.getInstance().isAdsShowing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_banner).getVisibility());
        // Unpaid: the store has recorded nothing.
        assertFalse(ProductCatalog.getInstance().isPremium());
        assertFalse(ConsentManager.getInstance().hasActiveSubscription());
        assertEquals(ConsentState.INACTIVE, ConsentManager.getInstance().getState());

        AppProcess.subscribe(main);
        // Called only to idle the main looper, so the app reacts to the purchase before the
        // asserts run.
        AppProcess.visibleTexts(main);

        assertTrue(ConsentManager.getInstance().hasActiveSubscription());
        assertFalse(AdsManager.getInstance().isAdsShowing());
        assertEquals(View.GONE, main.findViewById(R.id.ad_banner).getVisibility());
    }

    @Test
    public void interstitialNeedsNineSkippedCallsAndAMinute() throws Exception {
        Activity main = AppProcess.mainScreen();
        InterstitialAdController interstitial = new InterstitialAdController(main);
        AdsManager.getInstance().addListener(interstitial);
        // Idles the main looper so work the controller has posted runs before the calls.
        AppProcess.visibleTexts(main);

        for (int call = 1; call <= 10; call++) {
            interstitial.maybeShowAd();
        }
        // None of the ten calls shows an ad, and each one adds to the skipped count.
        assertEquals("ten calls within the minute show nothing", 10, count(interstitial));
        minuteAgo(interstitial);
        // With ten skipped calls and more than a minute gone, this call shows the ad and the count
        // drops to zero.
        interstitial.maybeShowAd();
        assertEquals("shown", 0, count(interstitial));

        // Stopped and started again, the controller loads a new ad and shows it by the same rule.
        interstitial.stop();
        interstitial.start();
        AppProcess.visibleTexts(main);
        for (int call = 1; call <= 8; call++) {
            interstitial.maybeShowAd();
        }
        minuteAgo(interstitial);
        interstitial.maybeShowAd();
        // The ninth call is still counted as skipped even though a minute has passed, so nine
        // skipped calls must come first. The tenth call then shows the ad.
        assertEquals("eight skipped calls are too few", 9, count(interstitial));
        interstitial.maybeShowAd();
        assertEquals("shown again", 0, count(interstitial));
    }

    /**
     * Reads the private skippedCalls field by reflection.
     */
    private static int count(InterstitialAdController interstitial) throws ReflectiveOperationException {
        Field count = InterstitialAdController.class.getDeclaredField("skippedCalls");
        count.setAccessible(true);
        return count.getInt(interstitial);
    }

    /**
     * Sets lastShownAt to 61 s ago, one second past the minute, so the time rule is clearly met.
     */
    private static void minuteAgo(InterstitialAdController interstitial) throws ReflectiveOperationException {
        Field lastShown = InterstitialAdController.class.getDeclaredField("lastShownAt");
        lastShown.setAccessible(true);
        lastShown.set(interstitial, new Date(System.currentTimeMillis() - 61000));
    }
}
