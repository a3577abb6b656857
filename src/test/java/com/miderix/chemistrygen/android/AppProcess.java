package com.miderix.chemistrygen.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.applovin.sdk.AppLovinSdk;
import com.miderix.albusApp.ads.AdsManager;
import com.miderix.albusApp.ads.SdkInitializer;
import com.miderix.albusApp.analytics.AnalyticsHub;
import com.miderix.albusApp.billing.BillingManager;
import com.miderix.albusApp.feedback.UserFeedbackManager;
import com.miderix.albusApp.guide.AppGuideManager;
import com.miderix.albusApp.network.ConnectivityMonitor;
import com.miderix.albusApp.product.ProductCatalog;
import com.miderix.albusApp.startup.AppStateChecker;
import com.miderix.exercisegen.model.ExerciseDefinition;
import com.miderix.exercisegen.model.ExerciseRegistry;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Test helper: runs the app the way Android and a user do, and reads what is on the screen.
 */
final class AppProcess {

    private AppProcess() {
    }

    /**
     * A new process: the app's singletons start empty again, while what the app saved stays.
     */
    static void restart() throws ReflectiveOperationException {
        // Each class must declare a static field named "instance", or getDeclaredField throws.
        // Both ConsentManager classes, from different packages, are listed. Saved preferences are
        // not touched, so a restart keeps what the app stored.
        Class<?>[] singletons = {AppStateChecker.class, ConnectivityMonitor.class,
                AnalyticsHub.class, com.miderix.albusApp.consent.ConsentManager.class,
                UserFeedbackManager.class, AppGuideManager.class, ProductCatalog.class,
                com.miderix.albusApp.billing.ConsentManager.class, AdsManager.class,
                SdkInitializer.class, ExerciseRegistry.class, AppLovinSdk.class};
        for (Class<?> singleton : singletons) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            // The field is static, so the receiver is null; the reference is cleared.
            instance.set(null, null);
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Taps the app's icon: starts the manifest's launcher activity.
     */
    static Activity launch() {
        // getLaunchIntentForPackage returns null when the manifest has no launcher activity.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(launch);
    }

    /**
     * Launches the app on a fresh install and agrees on the privacy screen; returns the guide.
     */
    static Activity launchAndAgree() throws InterruptedException {
        launch();
        tap(awaitNextActivity(), "Agree");
        return awaitNextActivity();
    }

    /**
     * The main screen after a first start with consent (analytics on) and the guide skipped.
     */
    static Activity mainScreen() throws InterruptedException {
        tap(launchAndAgree(), "Skip");
        return awaitNextActivity();
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume until it is visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class named in the intent that is missing from the classpath fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * Turns the device: Android makes the activity anew from its saved state; returns the new one.
     */
    static Activity rotate(Activity activity) throws ReflectiveOperationException {
        // Reads a private field of Robolectric's shadow, so this depends on that library's
        // internals.
        Field field = ShadowActivity.class.getDeclaredField("controller");
        field.setAccessible(true);
        ActivityController<?> controller = (ActivityController<?>) field.get(shadowOf(activity));
        controller.recreate();
        // Runs the work that the recreated activity posted before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Lets time pass on the main thread until the app starts another activity, and starts it.
     */
    static Activity awaitNextActivity() throws InterruptedException {
        // The 20 s limit is wall-clock time. Each pass sleeps so background threads can progress,
        // and it moves the looper's clock 100 ms on so delayed messages fire.
        long deadline = System.currentTimeMillis() + 20000;
        while (shadowOf(app()).peekNextStartedActivity() == null) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no activity was started");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // getNextStartedActivity consumes the intent, unlike peek, so the next call waits for a
        // new start.
        return start(shadowOf(app()).getNextStartedActivity());
    }

    static Intent nextStartedActivity() {
        // Idles first so pending starts are recorded. Returns null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * The texts that the user sees on the activity's window, in screen order.
     */
    static List<String> visibleTexts(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Invisible and gone views are skipped with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            // Texts that are empty after trimming are left out.
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Taps a type in the main screen's exercise list (its topic opened first); returns its id.
     */
    static String openType(Activity main, int group, int child) {
        ExpandableListView list = main.findViewById(com.miderix.exercisegen.R.id.domainList);
        list.expandGroup(group);
        shadowOf(Looper.getMainLooper()).idle();
        // The flat position counts group headers too, so it is taken after the group is expanded.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        String id = ((ExerciseDefinition) list.getExpandableListAdapter().getChild(group, child)).getId();
        list.performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    /**
     * The store reports a monthly subscription bought: a purchase handed to the app's own purchase
     * handling.
     */
    static void subscribe(Activity activity) throws org.json.JSONException {
        // Built from its JSON form and handed straight to onPurchasesUpdated, so no store
        // connection is needed.
        Purchase purchase = new Purchase("{\"productId\":\"subscription_monthly\",\"purchaseToken\":\"token\","
                + "\"purchaseState\":1,\"acknowledged\":true}", "signature");
        new BillingManager(activity, com.miderix.albusApp.billing.ConsentManager.getInstance(), ProductCatalog.getInstance())
                .onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                        Collections.singletonList(purchase));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing to tap named " + text);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the whole text, untrimmed and case-sensitive. The first visible
        // match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The texts of a dialog that the app shows, in screen order.
     */
    static List<String> visibleTexts(Dialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    static void tap(Dialog dialog, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing to tap named " + text);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets time pass on the main thread until the app shows a toast; returns its text.
     */
    static String awaitToast() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        // Unlike awaitNextActivity, a timeout does not fail here; the result is then null.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // This is the latest toast ever shown, so callers that need a new one reset ShadowToast
        // first.
        return ShadowToast.getTextOfLatestToast();
    }
}
