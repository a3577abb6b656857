package com.miderix.albusApp.subscription;

import com.miderix.albusApp.R;

/**
 * How often a subscription is billed, with the string resource of its name.
 */
public enum BillingPeriod {
    WEEK(R.string.billing_period_week),
    MONTH(R.string.billing_period_month),
    YEAR(R.string.billing_period_year);

    /**
     * Each period carries only this id. The ordinal order is week, month, year.
     */
    private final int nameResId;

    BillingPeriod(int nameResId) {
        this.nameResId = nameResId;
    }

    public int getNameResId() {
        return nameResId;
    }
}
