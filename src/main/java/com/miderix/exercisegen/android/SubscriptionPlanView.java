/*
 * Displays one subscription product as a card. The constructor inflates the plan layout into this
 * LinearLayout and caches the name, detail, badge and count views. setSubscriptionPlan stores a
 * non-null product and writes its title, period name, fixed detail text and free trial count into
 * those views. Binding needs the cached views, which the constructor sets up first by running
 * initView.
 */
package com.miderix.exercisegen.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Preconditions;

import com.miderix.albusApp.subscription.SubscriptionProduct;
import com.miderix.exercisegen.LayoutIds;
import com.miderix.exercisegen.R;
import com.miderix.exercisegen.ResourceIds;

public class SubscriptionPlanView extends LinearLayout {

    private TextView planNameView = null;
    private TextView planDetailView = null;
    private LinearLayout badgeLayout = null;
    private TextView countView = null;

    private SubscriptionProduct subscriptionPlan = null;

    public SubscriptionPlanView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The name is the plan title, a space, then the localized period name. The badge shows only
     * for a nonzero count of free trial days, but the count text is set either way.
     */
    private void bindPlan(SubscriptionProduct plan) {
        // Example: a title of Pro with a period whose name resource reads Monthly gives Pro
        // Monthly.
        String planName = plan.getTitle() + " " + getResources().getString(plan.getPeriod().getNameResId());
        planNameView.setText(planName);
        planDetailView.setText(R.string.subscription_plan_detail);
        int problemCount = plan.getFreeTrialDays();
        // The day count is passed as the format argument of the subscription_plan_problem_count
        // string.
        String countStr = getResources().getString(R.string.subscription_plan_problem_count, problemCount);
        countView.setText(countStr);
        if (problemCount != 0) {
            badgeLayout.setVisibility(View.VISIBLE);
        }
        else {
            badgeLayout.setVisibility(View.GONE);
        }
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(LayoutIds.viewSubscriptionPlan, this);

        // Width 0 with weight 1 lets a horizontal LinearLayout parent split its width equally
        // among sibling plan views that use the same weight.
        LayoutParams params = new LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1.0f);
        this.setLayoutParams(params);

        planNameView = rootView.findViewById(ResourceIds.planName);
        planDetailView = rootView.findViewById(ResourceIds.planDetail);
        badgeLayout = rootView.findViewById(ResourceIds.planBadge);
        countView = rootView.findViewById(ResourceIds.planCount);

        if (subscriptionPlan != null) {
            bindPlan(subscriptionPlan);
        }
    }

    public SubscriptionProduct getSubscriptionPlan() { return subscriptionPlan; }
    public void setSubscriptionPlan(SubscriptionProduct plan) {
        // A null plan throws NullPointerException before any state changes, so the stored plan and
        // the shown text stay in step.
        Preconditions.checkNotNull(plan);
        subscriptionPlan = plan;
        bindPlan(plan);
    }

}
