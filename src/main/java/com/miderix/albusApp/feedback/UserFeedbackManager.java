/*
 * Decides when to ask the user for feedback and carries out the response the user picks. One
 * instance, created by init and fetched by getInstance, keeps a session counter, a problem counter
 * and a never-remind flag in a private SharedPreferences file. shouldShowFeedbackPrompt combines
 * these with a connectivity check. Rating opens the store listing, while submitting posts the
 * opinion as JSON on a background task whose result comes back to the main thread as a toast plus
 * an analytics event. Either response turns the reminder off until enableReminder is called.
 */
package com.miderix.albusApp.feedback;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.miderix.albusApp.FeedbackDialogFragment;
import com.miderix.albusApp.R;
import com.miderix.albusApp.analytics.AnalyticsHub;
import com.miderix.albusApp.network.ConnectivityMonitor;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class UserFeedbackManager {
    /**
     * Holds the application context, set in the constructor, so the long-lived singleton does not
     * keep a caller's Activity alive.
     */
    private Context context;
    private SharedPreferences preferences;

    private void showToast(int string) {
        Toast toast = Toast.makeText(context, context.getText(string), Toast.LENGTH_LONG);
        toast.show();
    }

    private static UserFeedbackManager instance;

    /**
     * init must run first; this throws instead of creating an instance lazily, because creating
     * one needs a Context.
     */
    public static UserFeedbackManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("UserFeedbackManager not initialized");
        }

        return instance;
    }

    private int getProblemsDisplayedCount() {
        return preferences.getInt("problemsDisplayedCount", 0);
    }

    private int getSessionsCount() {
        return preferences.getInt("sessionsCount", 0);
    }

    public static void init(Context context) {
        instance = new UserFeedbackManager(context);
    }

    private boolean isNeverRemind() {
        return preferences.getBoolean("neverRemind", false);
    }

    private UserFeedbackManager(Context context) {
        this.context = context.getApplicationContext();
        // The file name is the package name plus a fixed suffix, and only this app can read it.
        preferences = context.getSharedPreferences(this.context.getPackageName() + ".userFeedbackSharedPref",
                Context.MODE_PRIVATE);
    }

    /**
     * NEW_TASK is required because the activity is started from the application context rather
     * than from an Activity. Returns false when no installed app handles the URI, so the caller
     * can try another one.
     */
    private boolean openUri(Context context, String uriString) {
        Uri uri = Uri.parse(uriString);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.getApplicationContext().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private void setNeverRemind(boolean neverRemind) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("neverRemind", neverRemind);
        // apply changes the in-memory value at once and writes it to disk in the background, so
        // the next getter already sees the new value.
        editor.apply();
    }

    private void setProblemsDisplayedCount(int problemsDisplayedCount) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("problemsDisplayedCount", problemsDisplayedCount);
        editor.apply();
    }

    private void setSessionsCount(int sessionsCount) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("sessionsCount", sessionsCount);
        editor.apply();
    }

    /**
     * Offline sends stop here with their own message instead of a network error. Otherwise this
     * returns before sending finishes, and the outcome arrives later through FeedbackSender.
     */
    private void sendFeedback(String opinion) {
        if (ConnectivityMonitor.getInstance().refreshConnected()) {
            new FeedbackSender().execute(opinion);
        } else {
            showSendNoConnection();
        }
    }

    private void showSendSuccess() {
        AnalyticsHub.getInstance().logEvent("userFeedback.feedbackSendSuccess");
        showToast(R.string.feedback_send_success);
    }

    private void showSendFailed() {
        AnalyticsHub.getInstance().logEvent("userFeedback.feedbackSendFailed");
        showToast(R.string.feedback_send_failed);
    }

    private void showSendNoConnection() {
        AnalyticsHub.getInstance().logEvent("userFeedback.feedbackSendNoConnection");
        showToast(R.string.feedback_send_no_connection);
    }

    /**
     * Posts the opinion off the main thread and returns the HTTP status, or null when anything
     * throws. onPostExecute runs on the main thread and treats only status 200 as success.
     */
    private static class FeedbackSender extends AsyncTask<String, Void, Integer> {
        @Override
        protected Integer doInBackground(String... params) {
            try {
                HttpURLConnection connection;

                connection = (HttpURLConnection) (new URL("https://feedback.example/mathgen/userFeedback/post_feedback" +
                        ".php")).openConnection();

                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");

                // The body has the keys app and opinion. It reads the singleton directly, so init
                // must have run.
                JSONObject postData = new JSONObject().put("app", instance.context.getPackageName()).put("opinion",
                        params[0]);
                postData.toString();

                OutputStream outputStream = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                writer.write(postData.toString());

                writer.flush();
                writer.close();
                outputStream.close();

                connection.connect();

                return connection.getResponseCode();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Integer responseCode) {
            if (responseCode != null && responseCode.equals(HttpURLConnection.HTTP_OK)) {
                UserFeedbackManager.getInstance().showSendSuccess();
            } else {
                UserFeedbackManager.getInstance().showSendFailed();
            }
        }
    }

    // Public methods
    public void showDialog(FragmentManager fragmentManager) {
        FeedbackDialogFragment dialog = new FeedbackDialogFragment();
        dialog.show(fragmentManager, "userFeedback");
    }

    public void enableReminder() {
        setNeverRemind(false);
    }

    public void disableReminder() {
        setNeverRemind(true);
    }

    public void incrementProblemsCount() {
        setProblemsDisplayedCount(getProblemsDisplayedCount() + 1);
    }

    /**
     * Sessions restart at 1, not 0, so the current session counts. After a reset, one more session
     * and 21 shown problems are needed before the prompt can appear.
     */
    public void resetCounters() {
        setSessionsCount(1);
        setProblemsDisplayedCount(0);
    }

    /**
     * Tries the store app's market scheme first and falls back to the web store page. If neither
     * opens, nothing is shown, and the reminder is turned off either way.
     */
    public void rateApp(Context context) {
        Context appContext = context.getApplicationContext();
        String packageName = appContext.getPackageName();

        if (!openUri(appContext, "market://details?id=" + packageName)) {
            openUri(appContext, "https://play.google.com/store/apps/details?id=" + packageName);
        }

        setNeverRemind(true);
    }

    /**
     * The reminder is turned off right away, even if the send later fails or there is no
     * connection, because sending happens asynchronously.
     */
    public void submitFeedback(String opinion) {
        sendFeedback(opinion);
        setNeverRemind(true);
    }

    public void incrementSessionsCount() {
        setSessionsCount(getSessionsCount() + 1);
    }

    /**
     * All four conditions must hold: the reminder is not disabled, there are at least 2 sessions,
     * at least 21 problems have been shown, and the device is online. For example, 2 sessions and
     * 21 problems give true when online, while 2 sessions and 20 problems give false.
     */
    public boolean shouldShowFeedbackPrompt() {
        return !isNeverRemind() && getSessionsCount() > 1 && getProblemsDisplayedCount() > 20 &&
                ConnectivityMonitor.getInstance().refreshConnected();
    }
}
