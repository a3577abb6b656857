/*
 * Adds subscription reads to ProductDetails, mapping the ISO 8601 period strings of SkuDetails to
 * BillingPeriod values and a free-trial string to a number of days.
 */
package com.miderix.albusApp.billing;

import com.android.billingclient.api.SkuDetails;
import com.miderix.albusApp.subscription.BillingPeriod;
import com.miderix.albusApp.subscription.SubscriptionProduct;

import com.google.common.base.Preconditions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubscriptionDetails extends ProductDetails implements SubscriptionProduct {
    public SubscriptionDetails(SkuDetails details) {
        super(details);
    }
    
    @Override
    public BillingPeriod getPeriod() {
        String period = this.details.getSubscriptionPeriod();
        Preconditions.checkNotNull(period);
        // Only one week, one month and one year are accepted. Any other period, such as "P3M",
        // throws UnsupportedOperationException, and a null period fails the null check.
        switch (period) {
            case "P1W":
                return BillingPeriod.WEEK;
            case "P1M":
                return BillingPeriod.MONTH;
            case "P1Y":
                return BillingPeriod.YEAR;
            default:
                throw new UnsupportedOperationException();
        }
    }
    
    @Override
    public int getFreeTrialDays() {
        String introPeriod = this.details.getFreeTrialPeriod();

        if (introPeriod == null) {
            return 0;
        }

        // find takes the first day-count match anywhere in the string, so "P7D" gives 7. Week or
        // month forms such as "P1W" or "P1M" do not match and give 0.
        Pattern pattern = Pattern.compile("P\\d+D");
        Matcher matcher = pattern.matcher(introPeriod);

        if (matcher.find()) {
            String match = matcher.group();
            // strip the leading "P" and the trailing "D"
            return Integer.parseInt(match.substring(1, match.length() - 1));
        } else {
            return 0;
        }
    }
}
