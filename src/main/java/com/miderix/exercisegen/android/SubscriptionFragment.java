/*
 * Shows the subscription status, the list of premium features, and the purchasable plans or an
 * error when none are available. While its view exists it is registered with ConsentManager. Every
 * state change is moved to the UI thread and re-renders all sections through updateAllViews. Each
 * section decides its own visibility from the state, so rendering again never depends on what was
 * shown before.
 */
package com.miderix.exercisegen.android;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.miderix.albusApp.FlowScreen;
import com.miderix.albusApp.analytics.AnalyticsHub;
import com.miderix.albusApp.billing.AdsListener;
import com.miderix.albusApp.billing.ConsentManager;
import com.miderix.albusApp.billing.ConsentState;
import com.miderix.albusApp.subscription.SubscriptionProduct;
import com.miderix.exercisegen.R;
import com.miderix.exercisegen.ResourceColors;
import com.miderix.exercisegen.ResourceIds;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class SubscriptionFragment extends Fragment implements FlowScreen, AdsListener {
    private View rootView;

    /**
     * Appends one centered line, prefixed with a check mark, to the feature list. Lines appear in
     * call order. The padding of 10 is in pixels, while the text size is 16 sp.
     */
    private void addCheckItem(String text) {
        TextView itemView = new TextView(rootView.getContext());
        itemView.setText("\u2713 " + text);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        itemView.setTextColor(getResources().getColor(ResourceColors.feature_text));
        itemView.setPadding(0, 10, 0, 10);
        itemView.setGravity(Gravity.CENTER);
        ViewGroup itemsBox = rootView.findViewById(ResourceIds.feature_list);
        itemsBox.addView(itemView);
    }

    /**
     * EXPIRED and INACTIVE get the plain subscriptions page of the store. Every other state gets
     * the same page with the subscription SKU and the app package as query parameters. For
     * example, SKU "s" and package "p" give "...subscriptions?sku=s&package=p".
     */
    private String buildManageUrl(ConsentState status) {
        if (status.equals(ConsentState.EXPIRED) || status.equals(ConsentState.INACTIVE))
            return "https://play.google.com/store/account/subscriptions";
        // Deep link
        String deepLink = "https://play.google.com/store/account/subscriptions";
        deepLink += "?sku=" + ConsentManager.getInstance().getSubscriptionSku();
        deepLink += "&package=";
        deepLink += getContext().getPackageName();
        return deepLink;
    }

    @Override
    public void onStateChanged(ConsentState s) {
        // Views have to be updated from the UI thread
        Activity activity = getActivity();
        // A callback that arrives after the fragment has left its activity is dropped.
        if (activity != null)
            activity.runOnUiThread(() -> refreshStatus(s));
    }

    private void refreshStatus(ConsentState status) {
        updateAllViews(status);
    }

    @Override
    public boolean isPopupScreen() {
        return true;
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    /**
     * The purchase flow runs in the host activity. Its outcome arrives later through
     * onStateChanged.
     */
    private void onPlanClicked(SubscriptionProduct plan, View v) {
        ConsentManager.getInstance().purchase(getActivity(), plan);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_subscription, container, false);
        // Renders the current state before registering as a listener.
        updateAllViews(ConsentManager.getInstance().getState());
        // Create activated premium features list
        ExerciseGenApplication app = (ExerciseGenApplication) getActivity().getApplication();
        List<Integer> activeFeatureIds = app.getHintStringIds();
        for (int featureStringId : activeFeatureIds) {
            String text = getString(featureStringId);
            addCheckItem(text);
        }
        AnalyticsHub.getInstance().logEvent("display_premiumSubscription");

        // Registering before refresh means a state change produced by the refresh reaches
        // onStateChanged.
        ConsentManager.getInstance().addListener(this);
        if (ConsentManager.getInstance().needsRefresh())
            ConsentManager.getInstance().refresh(getActivity());

        return rootView;
    }

    /**
     * Safe to call repeatedly: every section sets its own visibility, and the plan list is cleared
     * before it is rebuilt.
     */
    private void updateAllViews(ConsentState status) {
        updateStatusLabel(status);
        updateCancelledInfo(status);
        updateGraceText(status);
        updateManageText(status);
        updatePlans(status);
    }

    @Override
    public void onDestroyView() {
        // Pairs with addListener in onCreateView. Without it, state changes would still reach a
        // fragment whose views have been destroyed.
        ConsentManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    private void updateCancelledInfo(ConsentState status) {
        View cancelledDiv = rootView.findViewById(ResourceIds.cancelled_info);
        // Only CANCELLED and IN_GRACE_PERIOD show the expiration date. It is formatted with a long
        // date and a short time in the default locale.
        if (status.equals(ConsentState.CANCELLED) || status.equals(ConsentState.IN_GRACE_PERIOD)) {
            Date expirationDate = ConsentManager.getInstance().getExpirationDate();
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT);
            TextView expirationLabel = rootView.findViewById(ResourceIds.expiration_date_text);
            expirationLabel.setText(formatter.format(expirationDate));
            cancelledDiv.setVisibility(View.VISIBLE);
        } else
            cancelledDiv.setVisibility(View.GONE);
    }

    /**
     * Always visible. The manage URL is inserted into the message, rendered as HTML, and its links
     * are made clickable.
     */
    private void updateManageText(ConsentState status) {
        TextView manageLabel = rootView.findViewById(ResourceIds.manage_subscription_text);
        Resources res = getResources();
        String manageUrl = buildManageUrl(status);
        String manageMessage = res.getString(R.string.subscription_manage_message, manageUrl);
        manageLabel.setText(android.text.Html.fromHtml(manageMessage));
        manageLabel.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void updatePlans(ConsentState status) {
        List<SubscriptionProduct> plans = ConsentManager.getInstance().getSubscriptionPlans();
        LinearLayout subscriptionSection = rootView.findViewById(ResourceIds.subscription_section);
        LinearLayout plansContainer = rootView.findViewById(ResourceIds.plans_container);
        LinearLayout errorContainer = rootView.findViewById(ResourceIds.plans_error);
        plansContainer.removeAllViews();
        // The purchase section is shown only for INACTIVE, EXPIRED and ON_HOLD, though the plan
        // views are rebuilt in every state.
        if (status.equals(ConsentState.INACTIVE) || status.equals(ConsentState.EXPIRED) || status.equals(ConsentState.ON_HOLD))
            subscriptionSection.setVisibility(View.VISIBLE);
        else
            subscriptionSection.setVisibility(View.GONE);
        // A null or empty plan list shows the error container instead of the plans.
        if (plans == null || plans.isEmpty()) {
            plansContainer.setVisibility(View.GONE);
            errorContainer.setVisibility(View.VISIBLE);
        } else {
            for (SubscriptionProduct plan : plans) {
                SubscriptionPlanView planView = new SubscriptionPlanView(getContext());
                planView.setSubscriptionPlan(plan);
                planView.setOnClickListener(v -> {
                    onPlanClicked(plan, v);
                });
                plansContainer.addView(planView);
                plansContainer.invalidate();
            }
            errorContainer.setVisibility(View.GONE);
            plansContainer.setVisibility(View.VISIBLE);
        }
    }

    private void updateGraceText(ConsentState status) {
        TextView graceLabel = rootView.findViewById(ResourceIds.grace_period_text);
        // Only ON_HOLD and IN_GRACE_PERIOD show the grace message with its manage link.
        if (status.equals(ConsentState.ON_HOLD) || status.equals(ConsentState.IN_GRACE_PERIOD)) {
            String manageMessage = getResources().getString(R.string.subscription_grace_message, buildManageUrl(status));
            graceLabel.setText(android.text.Html.fromHtml(manageMessage));
            graceLabel.setMovementMethod(LinkMovementMethod.getInstance());
            graceLabel.setVisibility(View.VISIBLE);
        } else {
            graceLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Both the text and the color come from the state itself.
     */
    private void updateStatusLabel(ConsentState status) {
        TextView statusLabel = rootView.findViewById(ResourceIds.subscription_status_text);
        String statusString = status.getDisplayName();
        statusLabel.setText(statusString);
        int statusColor = getResources().getColor(status.getColorRes());
        statusLabel.setTextColor(statusColor);
    }
}
