/*
 * Builds a feedback dialog whose custom view runs a two-step flow: the user picks positive or
 * negative, then sees either a thank-you panel with a rate button or a text box with a send
 * button. The step reached is kept in feedbackState and saved across recreation, so onCreateDialog
 * can restore the same panels. The dialog's own buttons turn the feedback reminder off or on.
 * Every dismissal resets the UserFeedbackManager counters. Each step logs an analytics event.
 */
package com.miderix.albusApp;

import com.google.common.base.Preconditions;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.miderix.albusApp.analytics.AnalyticsHub;
import com.miderix.albusApp.feedback.UserFeedbackManager;

/**
 * Dialog asking the user for feedback or an app rating.
 */
public class FeedbackDialogFragment extends DialogFragment {

    /**
     * Null until the user picks a choice, otherwise "state_positive" or "state_negative". A
     * restore with no saved value sets it to "state_prompt", which leaves the initial buttons
     * showing.
     */
    private String feedbackState;

    /**
     * "Give us feedback" - show feedback specific text and input
     */
    private void showFeedbackInput(View rootView) {

        // user has opted not to rate the app
        // show feedback input field
        View feedbackInputPanel = rootView.findViewById(ViewIds.FEEDBACK_INPUT_PANEL);
        feedbackInputPanel.setVisibility(View.VISIBLE);
        EditText feedbackInput = rootView.findViewById(ViewIds.FEEDBACK_EDIT_TEXT);
        // Focus moves to the text box so the user can type right away.
        feedbackInput.requestFocus();
    }

    /**
     * "Rate the app" - show thank you
     */
    private void showThanksPanel(View rootView) {

        View thanksPanel = rootView.findViewById(ViewIds.THANKS_PANEL);
        thanksPanel.setVisibility(View.VISIBLE);
    }

    private void hideChoiceButtons(View rootView) {

        View diagChoiceButtons = rootView.findViewById(ViewIds.CHOICE_BUTTONS);
        // GONE hides the choice row, so only the follow-up panel remains.
        diagChoiceButtons.setVisibility(View.GONE);
    }

    /**
     * Adapts a click to the handler. The clicked view is unused, and rootView is the content view
     * captured in onCreateDialog.
     */
    private void onPositiveButton(View rootView, View v) {

        onPositiveFeedback(rootView);
    }

    private void onNegativeButton(View rootView, View v) {

        onNegativeFeedback(rootView);
    }

    // "Rate now" - user has chosen to rate the app now
    private void onRateButton(View rootView, View v) {

        rateApp(rootView);
    }

    private void onSendButton(View rootView, View v) {

        submitFeedback(rootView);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Activity activity = getActivity();
        // checkNotNull throws NullPointerException when the fragment has no activity.
        Preconditions.checkNotNull(activity);

        // Analytics
        AnalyticsHub.getInstance().logEvent("userFeedback.promptShown");

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // Inflated with no parent because the AlertDialog takes ownership of the view.
        View feedbackPromptView = layoutInflater.inflate(LayoutIds.FEEDBACK_DIALOG, null);

        TextView diagHeading = feedbackPromptView.findViewById(ViewIds.FEEDBACK_TITLE);
        diagHeading.setText(getString(R.string.M, getString(R.string.d)));

        Button posButton = feedbackPromptView.findViewById(ViewIds.POSITIVE_BUTTON);
        // Each lambda captures the inflated view, so handlers find their panels in it without a
        // stored field.
        posButton.setOnClickListener(v -> onPositiveButton(feedbackPromptView, v));

        Button negButton = feedbackPromptView.findViewById(ViewIds.NEGATIVE_BUTTON);
        negButton.setOnClickListener(v -> onNegativeButton(feedbackPromptView, v));

        Button rateButton = feedbackPromptView.findViewById(ViewIds.RATE_BUTTON);
        rateButton.setOnClickListener(v -> onRateButton(feedbackPromptView, v));

        Button sendButton = feedbackPromptView.findViewById(ViewIds.SEND_BUTTON);
        sendButton.setOnClickListener(v -> onSendButton(feedbackPromptView, v));

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setView(feedbackPromptView);
        // These dialog-level buttons are separate from the inner choice buttons. Tapping either
        // also dismisses the dialog, which runs onDismiss and its counter reset.
        alertDialogBuilder.setPositiveButton(R.string.O,
                (dialog, id) -> {
                    // disable reminder feedback prompt
                    AnalyticsHub.getInstance().logEvent("userFeedback.neverRemind");
                    UserFeedbackManager.getInstance().disableReminder();
                });
        alertDialogBuilder.setNegativeButton(R.string.N,
                (dialog, id) -> {
                    AnalyticsHub.getInstance().logEvent("userFeedback.askLater");
                    UserFeedbackManager.getInstance().enableReminder();
                });

        // The listeners above are already attached, so they also work on the restored panels.
        if (savedInstanceState != null) {
            feedbackState = savedInstanceState.getString("STATE_STRING_KEY");

            if (feedbackState == null) {
                feedbackState = "state_prompt";
            }

            // "state_prompt", or any other value, matches no case and leaves the view as inflated.
            switch (feedbackState) {
                case "state_positive":
                    hideChoiceButtons(feedbackPromptView);
                    showThanksPanel(feedbackPromptView);
                    break;

                case "state_negative":
                    hideChoiceButtons(feedbackPromptView);
                    showFeedbackInput(feedbackPromptView);
                    break;
            }
        }

        // Create the AlertDialog object and return it
        return alertDialogBuilder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Runs on every dismissal: after rate, after send, after either dialog button, or on
        // cancel.
        AnalyticsHub.getInstance().logEvent("userFeedback.promptHidden");

        // reset counter if reminder prompt is dismissed
        UserFeedbackManager.getInstance().resetCounters();

        super.onDismiss(dialog);
    }

    /**
     * save dialog state
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // This may store null when no choice was made; the restore then treats it as
        // "state_prompt".
        outState.putString("STATE_STRING_KEY", feedbackState);

        super.onSaveInstanceState(outState);
    }

    /**
     * Handles feedback "No" - user has chosen to give feedback
     */
    public void onNegativeFeedback(View rootView) {

        if (rootView != null) {
            // The state is recorded before the panels change, so a later save captures this step.
            feedbackState = "state_negative";
            AnalyticsHub.getInstance().logEvent("userFeedback.negativeFeedback");
            hideChoiceButtons(rootView);
            showFeedbackInput(rootView);
        }
    }

    /**
     * Handles feedback "Yes" - user has chosen to rate the app
     */
    public void onPositiveFeedback(View rootView) {

        if (rootView != null) {
            feedbackState = "state_positive";
            AnalyticsHub.getInstance().logEvent("userFeedback.positiveFeedback");
            hideChoiceButtons(rootView);
            showThanksPanel(rootView);
        }
    }

    // "Rate now" - user has chosen to rate the app now
    public void rateApp(View rootView) {

        if (rootView != null) {
            AnalyticsHub.getInstance().logEvent("userFeedback.rateNow");
            UserFeedbackManager.getInstance().rateApp(rootView.getContext());
            // Dismissing after the rating hand-off triggers onDismiss, which resets the counters.
            dismiss();
        }
    }

    public void submitFeedback(View rootView) {
        if (rootView != null) {
            AnalyticsHub.getInstance().logEvent("userFeedback.feedbackSend");
            EditText feedbackInput = rootView.findViewById(ViewIds.FEEDBACK_EDIT_TEXT);

            if (feedbackInput != null) {
                String msg = feedbackInput.getText().toString();
                // Empty text is not submitted, but the send event is still logged and the dialog
                // still closes.
                if (!msg.isEmpty()) {
                    UserFeedbackManager.getInstance().submitFeedback(msg);
                }
            }

            dismiss();
        }
    }
}
