/*
 * Application class that also serves as the albusApp IntroHost. It starts the app guide or the
 * main activity on request and supplies the ordered list of startup steps. It also answers the
 * trial and premium questions with false, builds the input component factory the solver screen
 * uses, and lists the premium feature strings the subscription screen shows.
 */
package com.miderix.exercisegen.android;

import com.google.common.base.Preconditions;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.miderix.albusApp.IntroHost;
import com.miderix.albusApp.startup.AdsManagerStep;
import com.miderix.albusApp.startup.AnalyticsHubStep;
import com.miderix.albusApp.startup.AnalyticsProviderStep;
import com.miderix.albusApp.startup.AppGuideStep;
import com.miderix.albusApp.startup.BillingConnectionStep;
import com.miderix.albusApp.startup.ConnectivityMonitorStep;
import com.miderix.albusApp.startup.ConsentStoreStep;
import com.miderix.albusApp.startup.FeedbackCountersStep;
import com.miderix.albusApp.startup.ProductCatalogStep;
import com.miderix.albusApp.startup.SubscriptionStateStep;
import com.miderix.exercisegen.R;
import com.miderix.exercisegen.android.exerciseInputComponents.AndroidInputComponentFactory;
import com.miderix.exercisegen.android.exerciseInputComponents.InputComponentFactory;
import com.miderix.exercisegen.android.startup.LocaleInitializer;
import com.miderix.exercisegen.android.startup.LatexPreloader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ExerciseGenApplication extends Application implements IntroHost {
    /**
     * Started from the application context rather than an activity, so FLAG_ACTIVITY_NEW_TASK is
     * required. NO_ANIMATION makes the switch from the guide immediate.
     */
    @Override
    public void onIntroFinished() {
        Intent mainActivity = new Intent(getApplicationContext(), ExerciseGenMainActivity.class);
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainActivity);
    }

    /**
     * Uses the same flags as onIntroFinished, for the same reason.
     */
    @Override
    public void showIntro() {
        Intent introActivity = new Intent(getApplicationContext(), ExerciseGenAppGuideActivity.class);
        introActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        introActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(introActivity);
    }

    /**
     * Returns a new list on every call; steps are added in the order the list holds, with locale
     * setup and LaTeX preloading after the ten albusApp steps.
     */
    @Override
    public List<Runnable> getPendingActions() {
        List<Runnable> actions = new LinkedList<>();
        actions.add(new ConnectivityMonitorStep(getApplicationContext()));
        actions.add(new AnalyticsHubStep(getApplicationContext()));
        actions.add(new ConsentStoreStep(getApplicationContext()));
        actions.add(new AnalyticsProviderStep(getApplicationContext()));
        actions.add(new FeedbackCountersStep(getApplicationContext()));
        actions.add(new AppGuideStep(getApplicationContext()));
        actions.add(new ProductCatalogStep(getApplicationContext()));
        actions.add(new SubscriptionStateStep(getApplicationContext()));
        actions.add(new BillingConnectionStep(getApplicationContext()));
        actions.add(new AdsManagerStep(getApplicationContext()));
        actions.add(new LocaleInitializer());
        actions.add(new LatexPreloader(getApplicationContext()));
        return actions;
    }

    /**
     * Always false here.
     */
    public boolean isTrial() {
        return false;
    }

    /**
     * Always false here. ExerciseFragment reads it to choose between its premium and free button
     * groups.
     */
    public boolean isPremium() {
        return false;
    }

    /**
     * Throws NullPointerException for a null context. SolverFragment calls it with its own context
     * each time it builds its inputs.
     */
    public InputComponentFactory createInputFactory(Context context) {
        Preconditions.checkNotNull(context);
        return new AndroidInputComponentFactory(context);
    }


    /**
     * Builds a new list of three string ids on every call. SubscriptionFragment shows them in this
     * order as check-marked lines.
     */
    public List<Integer> getHintStringIds() {
        List<Integer> hints = new ArrayList<>();
        hints.add(R.string.premium_feature_one);
        hints.add(R.string.premium_feature_two);
        hints.add(R.string.premium_feature_three);
        return hints;
    }
}
