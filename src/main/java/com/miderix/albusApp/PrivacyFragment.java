/*
 * Consent screen shown before the main flow until the current consent revision is recorded.
 * onCreateView inflates the layout and fills it in code: a heading, a line whose span opens the
 * license screen, a further text line, and one switch bound to the "pref_analytics" flag. Agree
 * turns analytics on and Save stores the switch state; both then ask the host to restart the flow.
 * As a root screen, pressing back here closes the activity.
 */
package com.miderix.albusApp;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.miderix.albusApp.consent.ConsentManager;

public class PrivacyFragment extends Fragment implements FlowScreen {
    /**
     * Set in onCreateView. The helpers look up containers and the switch through it, so they must
     * run after inflation.
     */
    private View rootView;

    private void addSwitchRow(String prefKey, String heading, String subHeading) {
        // Create switch row
        SwitchCompat analyticsSwitch = new SwitchCompat(rootView.getContext());
        // The pref key is stored as the view tag so that onSaveAnalyticsChoice can find this
        // switch with findViewWithTag.
        analyticsSwitch.setTag(prefKey);
        analyticsSwitch.setText(Html.fromHtml(formatTitleWithBody(heading, subHeading)));
        analyticsSwitch.setPadding(0, 20, 0, 20);
        analyticsSwitch.setLayoutParams(
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Set the initial state based on the User's preference
        ConsentManager consentManager = ConsentManager.getInstance();
        // The switch starts from the stored flag, so reopening the screen shows the saved choice.
        analyticsSwitch.setChecked(consentManager.getFlag(prefKey));

        // Add switch to view
        ViewGroup switchContainer = rootView.findViewById(ViewIds.SWITCH_CONTAINER);
        switchContainer.addView(analyticsSwitch);
    }

    private void addLinkText(SpannableString text) {
        TextView linkView = new TextView(rootView.getContext());
        linkView.setText(text);
        linkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        linkView.setTextColor(getResources().getColor(ColorIds.TEXT_COLOR));
        linkView.setPadding(0, 20, 0, 20);
        // LinkMovementMethod is needed for ClickableSpans in the text to respond to taps.
        linkView.setMovementMethod(LinkMovementMethod.getInstance());

        // Add it to the view
        ViewGroup linksRowContainer = rootView.findViewById(ViewIds.LINKS_CONTAINER);
        linksRowContainer.addView(linkView);
    }

    private String formatTitleWithBody(String title, String body) {
        // Example: title "A" and body "B" give "<b>A</b><br/>B", a bold line followed by the body.
        return "<b>" + title + "</b><br/>" + body;
    }

    private SpannableString createLinkSpan(int useTextRes, int linkTextRes, Runnable action) {
        // The format string must contain "%1$s". If it does not, the index is -1 and setSpan
        // rejects the range.
        int indexOfToken = getString(useTextRes).indexOf("%1$s");
        int replacementLength = getString(linkTextRes).length();
        // Example: "Read %1$s here" with link text "licenses" puts the token at index 5 with
        // length 8, so characters 5 to 13 of "Read licenses here" become clickable.
        String combinedText = getString(useTextRes, getString(linkTextRes));
        SpannableString spannableText = new SpannableString(combinedText);
        spannableText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                action.run();
            }
        }, indexOfToken, indexOfToken + replacementLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableText;
    }

    private void openLicenseScreen() {
        BaseActivity hostActivity = (BaseActivity) getActivity();
        hostActivity.showLicenseScreen();
    }

    private void onAgreeClicked(View view) {
        ConsentManager consentManager = ConsentManager.getInstance();
        // Agree enables analytics whatever position the switch is in.
        consentManager.setAnalyticsEnabled(true);

        BaseActivity hostActivity = (BaseActivity) getActivity();
        if (hostActivity != null) {
            // getActivity is null if the fragment is detached, and the restart is then skipped.
            hostActivity.restartFlow();
        }
    }

    private void onSaveAnalyticsChoice(View view) {
        // Finds the switch by the tag set in addSwitchRow.
        SwitchCompat userOptionSwitch = rootView.findViewWithTag("pref_analytics");
        boolean analyticsEnabled = userOptionSwitch.isChecked();
        ConsentManager consentManager = ConsentManager.getInstance();
        consentManager.setAnalyticsEnabled(analyticsEnabled);

        BaseActivity hostActivity = (BaseActivity) getActivity();
        if (hostActivity != null) {
            hostActivity.restartFlow();
        }
    }

    @Override
    public boolean isRootScreen() {
        // Back on the consent screen finishes the activity rather than entering the flow.
        return true;
    }

    @Override
    public boolean isPopupScreen() {
        return false;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(LayoutIds.PRIVACY, container, false);

        // Save button
        Button saveButton = rootView.findViewById(ViewIds.SAVE_BUTTON);
        saveButton.setOnClickListener(this::onSaveAnalyticsChoice);

        // Agree button
        Button agreeButton = rootView.findViewById(ViewIds.AGREE_BUTTON);
        agreeButton.setOnClickListener(this::onAgreeClicked);

        TextView headingText = rootView.findViewById(ViewIds.TITLE_TEXT);
        headingText.setText(R.string.h);
        headingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        headingText.setTextColor(getResources().getColor(ColorIds.TEXT_COLOR));
        headingText.setPadding(0, 20, 0, 20);
        // OR-ing keeps the existing paint flags and adds underline.
        headingText.setPaintFlags(headingText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        SpannableString licenseLink = createLinkSpan(R.string.i, R.string.o,
                this::openLicenseScreen);
        addLinkText(licenseLink);

        // This line is added as plain text with no clickable span.
        SpannableString policyLink = new SpannableString(getString(R.string.j));
        addLinkText(policyLink);

        // Analytics options
        addSwitchRow(
                "pref_analytics",
                getString(R.string.m),
                getString(R.string.n));

        return rootView;
    }
}
