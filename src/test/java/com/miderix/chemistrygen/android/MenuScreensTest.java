/*
 * Opens each screen of the main screen's options menu by clicking its item through Robolectric's
 * activity shadow. The screens are settings, About with its licences and privacy buttons, share,
 * the feedback dialog and subscription. Each test then checks visible texts, started intents,
 * toasts, analytics log lines or shared preferences. The feedback tests post to the FeedbackServer
 * returned by FeedbackEndpoint.server, which is kept in a static field, so each test counts only
 * the posts received after its own starting size. The prompt rules are checked through
 * UserFeedbackManager's counters, across one restart. The subscription tests feed SkuDetails built
 * from JSON into a new BillingManager.
 */
package com.miderix.chemistrygen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.miderix.albusApp.LicensesFragment;
import com.miderix.albusApp.PrivacyPolicyFragment;
import com.miderix.albusApp.R;
import com.miderix.albusApp.billing.BillingManager;
import com.miderix.albusApp.billing.ConsentManager;
import com.miderix.albusApp.feedback.UserFeedbackManager;
import com.miderix.albusApp.product.ProductCatalog;
import com.miderix.exercisegen.android.ExerciseGenPreferencesFragment;
import com.miderix.exercisegen.android.SubscriptionFragment;

import example.feedback.FeedbackServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The screens of the main screen's options menu, each opened as the user opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        AppProcess.restart();
    }

    /**
     * Clicks the item, calls visibleTexts and ignores its result, then returns the fragment now
     * filling the content container.
     */
    private static Fragment open(Activity main, int menuItem) {
        shadowOf(main).clickMenuItem(menuItem);
        AppProcess.visibleTexts(main);
        return current(main);
    }

    private static List<String> analyticsEvents() {
        // Analytics events are read as the messages ShadowLog captured under the analytics tag.
        // Clearing ShadowLog therefore also clears this list.
        return ShadowLog.getLogsForTag("Flurry").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void settingsShowTheExerciseSwitchFirstAndAnalyticsOffStopsEvents() throws Exception {
        Activity main = AppProcess.mainScreen();
        Fragment settings = open(main, R.id.menu_settings);
        assertTrue(settings instanceof ExerciseGenPreferencesFragment);
        List<String> texts = AppProcess.visibleTexts(main);
        assertTrue(texts.indexOf("Keep the screen on") >= 0);
        // The keep-screen-on row must be present and must come before the analytics row.
        assertTrue(texts.indexOf("Keep the screen on") < texts.indexOf("Usage statistics"));

        open(main, R.id.menu_about);
        assertTrue(analyticsEvents().contains("display_about"));
        // Settings is opened again so that its rows are laid out, then the analytics row is
        // tapped. Its preference must then read false even with true as the default. After
        // ShadowLog.clear, opening About must log no event at all.
        tapRow((PreferenceFragmentCompat) open(main, R.id.menu_settings), "Usage statistics");
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("pref_analytics", true));
        ShadowLog.clear();
        open(main, R.id.menu_about);
        assertEquals(Collections.emptyList(), analyticsEvents());
    }

    private static void tapRow(PreferenceFragmentCompat settings, String title) {
        // Only rows currently laid out in the preference list can be found. Rows without a title
        // view are skipped.
        ViewGroup rows = settings.getListView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView rowTitle = rows.getChildAt(i).findViewById(android.R.id.title);
            // contentEquals compares characters, so a styled title still matches the plain string.
            if (rowTitle != null && title.contentEquals(rowTitle.getText())) {
                rows.getChildAt(i).performClick();
                // Idling the main looper lets the click's handlers and the preference write run
                // before the caller checks them.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no laid-out row has that title.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void aboutShowsTheAppVersionDescriptionAndContact() throws Exception {
        Activity main = AppProcess.mainScreen();
        open(main, R.id.menu_about);
        List<String> texts = AppProcess.visibleTexts(main);
        // About begins with the app name and the version, followed by the description and the
        // contact line.
        assertEquals(List.of("Chemistry Exercises", "Version 1.0"), texts.subList(0, 2));
        assertTrue(texts.get(2).startsWith("Practise chemistry"));
        assertEquals("Contact: contact@mail.example", texts.get(3));
    }

    /**
     * Opens About from the menu and taps one of its buttons.
     */
    private static Activity aboutButton(String button) throws InterruptedException {
        Activity main = AppProcess.mainScreen();
        open(main, R.id.menu_about);
        AppProcess.tap(main, button);
        return main;
    }

    @Test
    public void licencesListTheLibrariesWithTheirLicences() throws Exception {
        // Licences is reached through About's button and must replace About in the content
        // container.
        Activity main = aboutButton("Licences");
        assertTrue(current(main) instanceof LicensesFragment);
        List<String> texts = AppProcess.visibleTexts(main);
        // Most entries show the library name and its licence name on two lines, and the analytics
        // library appears by name alone. The last assertion rejects any text containing license_.
        assertTrue(texts.contains("androidx.lifecycle:lifecycle-livedata-core\nApache License 2.0"));
        assertTrue(texts.contains("com.android.billingclient:billing\nAndroid Software Development Kit License"));
        assertTrue(texts.contains("com.flurry.android:analytics"));
        assertTrue(texts.contains("ReTeX\nReTeX License"));
        assertFalse(texts.stream().anyMatch(text -> text.contains("license_")));
    }

    @Test
    public void privacyPolicyShowsItsTenSectionsWithTheAppName() throws Exception {
        Activity main = aboutButton("Privacy policy");
        assertTrue(current(main) instanceof PrivacyPolicyFragment);
        List<String> texts = AppProcess.visibleTexts(main);
        assertEquals("Privacy policy", texts.get(0));
        // Then the sections, then the action bar's title.
        List<String> sections = texts.subList(1, texts.size() - 1);
        assertEquals(10, sections.size());
        // Sections are numbered from 1, so section 10, for example, is read at index 9, the last
        // one.
        for (int section : new int[] {1, 2, 7, 8, 10}) {
            assertTrue(sections.get(section - 1).contains("Chemistry Exercises"));
        }
    }

    private static Fragment current(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.content_container);
    }

    @Test
    public void shareOpensAChooserWithSubjectTextAndStoreLink() throws Exception {
        Activity main = AppProcess.mainScreen();
        // Share does not replace a fragment. It starts a chooser whose EXTRA_INTENT carries the
        // send intent with subject and text.
        shadowOf(main).clickMenuItem(R.id.menu_share);
        Intent chooser = AppProcess.nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Chemistry Exercises", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Practise chemistry with this app:\nhttps://play.google.com/store/apps/details?id="
                + "com.miderix.chemistrygen&referrer=utm_source%3Dshare", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static Dialog feedbackDialog(Activity main) {
        shadowOf(main).clickMenuItem(R.id.menu_feedback);
        AppProcess.visibleTexts(main);
        // The dialog is found through its fragment tag, "userFeedback". getDialog returns the
        // Dialog that the fragment shows.
        return ((DialogFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("userFeedback")).getDialog();
    }

    /**
     * Answers No in the feedback dialog, writes the opinion and sends it.
     */
    private static Dialog sendOpinion(Activity main, String opinion) {
        Dialog dialog = feedbackDialog(main);
        // No leads to the opinion field, which is filled before Send.
        AppProcess.tap(dialog, "No");
        ((EditText) dialog.findViewById(R.id.feedback_edit_text)).setText(opinion);
        AppProcess.tap(dialog, "Send");
        return dialog;
    }

    @Test
    public void feedbackPostsTheOpinionToTheEndpoint() throws Exception {
        FeedbackServer server = FeedbackEndpoint.server();
        // The server outlives single tests, so its list may already hold posts. get(before) is
        // then the first post made by this test.
        int before = server.getReceived().size();
        Activity main = AppProcess.mainScreen();
        Dialog dialog = feedbackDialog(main);
        assertTrue(AppProcess.visibleTexts(dialog).contains("Do you enjoy Chemistry Exercises?"));
        // The first dialog is dismissed so that sendOpinion opens a fresh one from the menu.
        dialog.dismiss();

        dialog = sendOpinion(main, "More decay chains, please");
        // After Send the dialog must close, a thank-you toast must appear, and the post must carry
        // the app id and the opinion text.
        assertFalse(dialog.isShowing());
        assertEquals("Thank you for your feedback!", AppProcess.awaitToast());
        JSONObject post = server.getReceived().get(before);
        assertEquals("com.miderix.chemistrygen", post.getString("app"));
        assertEquals("More decay chains, please", post.getString("opinion"));
    }

    @Test
    public void feedbackWithoutConnectionSaysSoAndSendsNothing() throws Exception {
        FeedbackServer server = FeedbackEndpoint.server();
        int before = server.getReceived().size();
        Activity main = AppProcess.mainScreen();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network reported, Send must end in the no-connection toast, and the
        // server must receive nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        sendOpinion(main, "Hello");
        assertEquals("No connection: your feedback could not be sent.", AppProcess.awaitToast());
        assertEquals(before, server.getReceived().size());
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        FeedbackServer server = FeedbackEndpoint.server();
        int before = server.getReceived().size();
        Activity main = AppProcess.mainScreen();
        Dialog dialog = sendOpinion(main, "");
        assertFalse(dialog.isShowing());
        // The main looper is run five seconds ahead, so that a delayed toast would have shown.
        // None must appear, and no post may arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getReceived().size());
    }

    @Test
    public void promptNeedsTwoSessionsAndOver20ProblemsAndHonoursAskLaterAndNeverRemind() throws Exception {
        Activity main = AppProcess.mainScreen();
        UserFeedbackManager feedback = UserFeedbackManager.getInstance();
        problems(20);
        assertFalse("one session", feedback.shouldShowFeedbackPrompt());

        // Leaves the screen, restarts and launches again to count a second session. The manager is
        // then fetched anew, not reused from before the restart.
        main.onBackPressed();
        AppProcess.restart();
        AppProcess.launch();
        main = AppProcess.awaitNextActivity();
        feedback = UserFeedbackManager.getInstance();
        assertFalse("20 problems", feedback.shouldShowFeedbackPrompt());
        problems(1);
        assertTrue(feedback.shouldShowFeedbackPrompt());

        AppProcess.tap(feedbackDialog(main), "Ask me later");
        assertFalse("counting starts again", feedback.shouldShowFeedbackPrompt());
        // Adds a session without another restart, so the counts can build up again within this
        // process.
        feedback.incrementSessionsCount();
        problems(21);
        assertTrue(feedback.shouldShowFeedbackPrompt());

        AppProcess.tap(feedbackDialog(main), "Never remind me");
        feedback.incrementSessionsCount();
        problems(21);
        assertFalse("never again", feedback.shouldShowFeedbackPrompt());
    }

    /**
     * Counts problems directly through the manager, without drawing any exercise.
     */
    private static void problems(int count) {
        for (int i = 0; i < count; i++) {
            UserFeedbackManager.getInstance().incrementProblemsCount();
        }
    }

    @Test
    public void rateOpensTheStorePageAndEndsThePrompts() throws Exception {
        Activity main = AppProcess.mainScreen();
        Dialog dialog = feedbackDialog(main);
        // Yes leads to Rate. Rate must start a view intent for the app's store page.
        AppProcess.tap(dialog, "Yes");
        AppProcess.tap(dialog, "Rate");
        Intent store = AppProcess.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.miderix.chemistrygen", store.getDataString());
        UserFeedbackManager.getInstance().incrementSessionsCount();
        problems(21);
        // After rating, more sessions and 21 problems must still leave the prompt off.
        assertFalse(UserFeedbackManager.getInstance().shouldShowFeedbackPrompt());
    }

    @Test
    public void subscriptionUnpaidShowsInactiveAndWithoutPlansTheErrorBox() throws Exception {
        Activity main = AppProcess.mainScreen();
        assertTrue(open(main, com.miderix.exercisegen.R.id.menu_subscription) instanceof SubscriptionFragment);
        List<String> texts = AppProcess.visibleTexts(main);
        // Without payment the status reads Inactive and the premium features are still listed.
        // With no plans loaded, the error text shows.
        assertEquals("Inactive", texts.get(0));
        assertTrue(texts.contains("\u2713 Solver for your own chemistry problems"));
        assertTrue(texts.contains("The plans could not be loaded from the store. Please try again later."));
    }

    @Test
    public void plansFromTheStoreShowAsCardsAndATapStartsThePurchase() throws Exception {
        Activity main = AppProcess.mainScreen();
        open(main, com.miderix.exercisegen.R.id.menu_subscription);
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // A new BillingManager is given an OK result and two plans, and the open subscription
        // screen is expected to show them. The monthly plan's P7D trial must read "7 days free".
        // The yearly plan's empty trial must show no trial line, not "0 days free". The error text
        // must then be gone.
        new BillingManager(main, ConsentManager.getInstance(), ProductCatalog.getInstance())
                .handleSubscriptionDetails(ok, List.of(plan("subscription_monthly", "P1M", "P7D"),
                        plan("subscription_yearly", "P1Y", "")));
        List<String> texts = AppProcess.visibleTexts(main);
        assertTrue(texts.containsAll(List.of("Premium Monthly", "All premium features", "7 days free",
                "Premium Yearly")));
        assertFalse(texts.contains("0 days free"));
        assertFalse(texts.contains("The plans could not be loaded from the store. Please try again later."));

        // Clearing the log first leaves only the events that the tap on the second child of the
        // plans container logs.
        ShadowLog.clear();
        ViewGroup plans = main.findViewById(com.miderix.exercisegen.R.id.plans_container);
        plans.getChildAt(1).performClick();
        assertEquals(List.of("showBillingDialog"), analyticsEvents());
    }

    /**
     * Builds a subscription plan from a JSON string with product id, type subs, title, price,
     * period and free trial period. A JSON error throws and fails the test.
     */
    private static SkuDetails plan(String sku, String period, String trial) throws Exception {
        return new SkuDetails(new JSONObject().put("productId", sku).put("type", "subs")
                .put("title", "Premium").put("price", "1.99").put("subscriptionPeriod", period)
                .put("freeTrialPeriod", trial).toString());
    }
}
