/*
 * Shows a splash layout while an app-state check runs, then hands control to the application and
 * closes. The check's completion callback schedules the finish so the splash stays up at least
 * minDelayMillis in total, and the hand-off happens only if the activity is still in the
 * foreground at that moment.
 */
package com.miderix.albusApp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.miderix.albusApp.feedback.UserFeedbackManager;
import com.miderix.albusApp.startup.AppStateChecker;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends Activity {

    protected int minDelayMillis = 1000;

    /**
     * Read from System.nanoTime, which is monotonic, so changes to the wall clock can't distort
     * the elapsed time.
     */
    private long startNanos;
    private boolean resumed = false;
    private Handler handler = new Handler();

    private Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            // If the user left during the delay, the session count and hand-off are skipped and
            // the activity just finishes.
            if (resumed) {
                UserFeedbackManager.getInstance().incrementSessionsCount();
                ((IntroHost)getApplication()).onIntroFinished();
            }
            finish();
        }
    };

    private void scheduleFinish() {
        // Example: if the check completes 300 ms after onCreate, the delay is 1000 − 300 = 700 ms.
        // If it takes 1500 ms, the result −500 is clamped to 0 and the finish is posted at once.
        long millisElapsed = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
        long millisDelay = minDelayMillis - millisElapsed;
        if (millisDelay < 0) {
            millisDelay = 0;
        }
        handler.postDelayed(finishTask, millisDelay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activitySplash);
        // Taken before checkState starts, so the minimum delay counts the check's own duration.
        // The application must implement IntroHost or the cast throws.
        startNanos = System.nanoTime();
        AppStateChecker.getInstance().checkState(((IntroHost)getApplication()).getPendingActions(),
                () -> scheduleFinish());
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }
}
