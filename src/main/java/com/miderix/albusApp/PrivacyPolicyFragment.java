/*
 * Builds the privacy policy screen in code. onCreateView inflates the layout, styles the heading,
 * then appends ten formatted paragraphs one after another to a container in that layout. It
 * reports itself to the screen flow as a popup rather than a root screen, and logs an analytics
 * event each time its view is created.
 */
package com.miderix.albusApp;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.miderix.albusApp.analytics.AnalyticsHub;

public class PrivacyPolicyFragment extends Fragment implements FlowScreen {

    /**
     * Assigned in onCreateView; addParagraph reads it, so paragraphs can only be added after the
     * layout is inflated.
     */
    private View rootView;

    /**
     * Each call appends a new TextView at the end of the container, so the call order is the
     * on-screen order. The text is parsed as HTML, and LinkMovementMethod makes any links in it
     * tappable.
     */
    private void addParagraph(String html) {
        TextView paragraph = new TextView(rootView.getContext());
        paragraph.setText(Html.fromHtml(html));
        paragraph.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // setPadding takes raw pixels, so the 20 px gaps shrink on denser screens instead of
        // scaling like the 16 sp text.
        paragraph.setPadding(0, 20, 0, 20);
        paragraph.setMovementMethod(LinkMovementMethod.getInstance());
        // Looked up on every call; the layout must contain this container or the lookup gives
        // null.
        ViewGroup paragraphContainer = rootView.findViewById(ViewIds.paragraphContainer);
        paragraphContainer.addView(paragraph);
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public boolean isPopupScreen() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragmentPrivacyPolicy, container, false);
        TextView headingTextView = rootView.findViewById(ViewIds.heading);
        headingTextView.setText(R.string.privacy_policy_title);
        headingTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        headingTextView.setTextColor(getResources().getColor(ColorIds.headingText));
        headingTextView.setPadding(0, 20, 0, 20);
        // OR-ing in the underline flag keeps the paint flags already set and only adds
        // underlining.
        headingTextView.setPaintFlags(headingTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Sections 1, 2, 7, 8 and 10 take the app name as a format argument; the rest are used
        // without arguments.
        addParagraph(getString(R.string.privacy_policy_section_1, getString(R.string.app_name)));
        addParagraph(getString(R.string.privacy_policy_section_2, getString(R.string.app_name)));
        addParagraph(getString(R.string.privacy_policy_section_3));
        addParagraph(getString(R.string.privacy_policy_section_4));
        addParagraph(getString(R.string.privacy_policy_section_5));
        addParagraph(getString(R.string.privacy_policy_section_6));
        addParagraph(getString(R.string.privacy_policy_section_7, getString(R.string.app_name)));
        addParagraph(getString(R.string.privacy_policy_section_8, getString(R.string.app_name)));
        addParagraph(getString(R.string.privacy_policy_section_9));
        addParagraph(getString(R.string.privacy_policy_section_10, getString(R.string.app_name)));

        AnalyticsHub.getInstance().logEvent("display_privacyPolicy");
        return rootView;
    }
}
