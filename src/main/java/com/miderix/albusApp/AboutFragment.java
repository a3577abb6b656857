/*
 * Builds the About popup, which shows the app title, version, description and a tappable contact
 * line, and has two buttons that ask the host activity to open the license or privacy screen.
 * onCreateView inflates the layout, styles each text view in code and wires the buttons. The
 * version text comes from the package manager through getAppVersionName. Because isPopupScreen
 * returns true and isRootScreen false, BaseActivity's back handling returns to the last flow
 * screen rather than finishing. An analytics event is logged each time the view is created.
 */
package com.miderix.albusApp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.miderix.albusApp.analytics.AnalyticsHub;

/**
 * Display information about the App
 */
public class AboutFragment extends Fragment implements FlowScreen {

    /**
     * Holds the inflated layout; it is set in onCreateView and returned to the fragment manager.
     */
    protected View rootView;

    /**
     * @return App version name, or an empty string if unavailable
     */
    private String getAppVersionName() {
        // getContext returns null once the fragment is detached. In that case the version falls
        // back to an empty string, so the label still renders.
        Context context = getContext();
        if (context != null) {
            try {
                String packageName = context.getPackageName();
                // Flag 0 asks for no extra package details, since only versionName is read.
                return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // If the app's own package cannot be found, the label gets an empty version
                // instead of the exception propagating.
                return "";
            }
        }

        return "";
    }

    private void openLicenseScreen(View view) {
        // The cast requires the fragment to be hosted by a BaseActivity. The unused View parameter
        // lets this method serve as a click listener.
        BaseActivity hostActivity = (BaseActivity) getActivity();
        hostActivity.showLicenseScreen();
    }

    private void openPrivacyScreen(View view) {
        BaseActivity hostActivity = (BaseActivity) getActivity();
        hostActivity.showPrivacyScreen();
    }

    /**
     * This is not a flow end, so BaseActivity.onBackPressed never finishes the activity from this
     * screen.
     */
    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public boolean isPopupScreen() {
        // As a popup it is tagged "popup_fragment_tag" by replaceFragment, and back press pops to
        // the most recent "flow_fragment_tag" entry.
        return true;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(LayoutIds.ABOUT, container, false);

        // App name
        TextView appTitle = rootView.findViewById(ViewIds.APP_TITLE);
        appTitle.setText(R.string.e);
        // Text size is in scaled pixels so it follows the user's font setting. The padding values
        // are raw pixels.
        appTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        appTitle.setTextColor(getResources().getColor(ColorIds.TITLE_COLOR));
        appTitle.setPadding(0, 20, 0, 20);

        // App version
        TextView appVersionText = rootView.findViewById(ViewIds.APP_VERSION);
        // The label is the string resource, a space, then the version name. With no version it
        // ends in a trailing space.
        appVersionText.setText(getResources().getString(R.string.S) + " " + getAppVersionName());
        appVersionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        appVersionText.setTextColor(getResources().getColor(ColorIds.TEXT_COLOR));
        appVersionText.setPadding(0, 10, 0, 10);

        // App description
        TextView appDescription = rootView.findViewById(ViewIds.DESCRIPTION_TEXT);
        appDescription.setText(R.string.l);
        appDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        appDescription.setTextColor(getResources().getColor(ColorIds.TEXT_COLOR));
        appDescription.setPadding(0, 10, 0, 10);

        // Contact details
        String contactEmail = "contact@mail.example";
        // The contact line is built as HTML so that Html.fromHtml turns the address into an anchor
        // span.
        String contactText = getString(R.string.k)
                + " <a href=\"mailto:" + contactEmail + "\">" + contactEmail + "</a>";

        TextView txtContact = rootView.findViewById(ViewIds.CONTACT_TEXT);
        txtContact.setText(Html.fromHtml(contactText));
        txtContact.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txtContact.setTextColor(getResources().getColor(ColorIds.TEXT_COLOR));
        txtContact.setPadding(0, 10, 0, 10);

        // License button
        Button licenseButton = rootView.findViewById(ViewIds.LICENSE_BUTTON);
        // The method reference fits View.OnClickListener because openLicenseScreen takes a View.
        licenseButton.setOnClickListener(this::openLicenseScreen);

        // Privacy screen button
        Button privacyButton = rootView.findViewById(ViewIds.PRIVACY_BUTTON);
        privacyButton.setOnClickListener(this::openPrivacyScreen);

        // Analytics
        AnalyticsHub.getInstance().logEvent("display_about");

        return rootView;
    }
}
