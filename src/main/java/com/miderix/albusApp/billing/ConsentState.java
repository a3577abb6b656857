/*
 * Names each subscription state with a display label and a colour resource; the billing
 * ConsentManager's getState yields only ACTIVE or INACTIVE.
 */
package com.miderix.albusApp.billing;

import com.miderix.albusApp.R;

/**
 * The state of the user's subscription, with the name and colour it is shown with.
 */
public enum ConsentState {
    ACTIVE("Active", R.color.subscription_active),
    INACTIVE("Inactive", R.color.subscription_inactive),
    EXPIRED("Expired", R.color.subscription_expired),
    CANCELLED("Cancelled", R.color.subscription_cancelled),
    IN_GRACE_PERIOD("In grace period", R.color.subscription_grace),
    ON_HOLD("On hold", R.color.subscription_on_hold);

    /**
     * A fixed English label, not a string resource, so it is never translated.
     */
    private final String displayName;
    private final int colorRes;

    ConsentState(String displayName, int colorRes) {
        this.displayName = displayName;
        this.colorRes = colorRes;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getColorRes() {
        return colorRes;
    }
}
