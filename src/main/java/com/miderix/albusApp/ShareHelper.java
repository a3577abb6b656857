/*
 * Opens the system share chooser with a subject and a message. The message is a string resource, a
 * newline, and a Play store link for this package with a share referrer parameter. An analytics
 * event is logged when the chooser is shown.
 */
package com.miderix.albusApp;

import android.content.Context;
import android.content.Intent;

import com.miderix.albusApp.analytics.AnalyticsHub;

public class ShareHelper {

    private String buildShareMessage(Context context) {
        String subject = context.getResources().getString(R.string.z);
        subject += "\n";

        // Base Google Play store link
        String shareText = subject + "https://play.google.com/store/apps/details?id=";

        // The package name becomes the id query value, so the link points at this app's store
        // listing.
        shareText = shareText + context.getPackageName();

        // Android Analytics Campaign Tracking
        String androidAnalyticsTrackingParams = "&referrer=utm_source%3Dshare";

        return shareText + androidAnalyticsTrackingParams;
    }

    public void shareApp(Context context) {

        // Share with any installed app
        AnalyticsHub.getInstance().logEvent("shareThisApp.chooserDisplayed");
        String dialogTitle = context.getResources().getString(R.string.a);
        String emailSubject = context.getResources().getString(R.string.d);
        String shareMessage = buildShareMessage(context);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        shareIntent.setType("text/plain");

        // BaseActivity passes itself as the context. The chooser is shown with the given title
        // each time instead of a remembered default app.
        context.startActivity(Intent.createChooser(shareIntent, dialogTitle));
    }
}
