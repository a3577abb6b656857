package app.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Flurry analytics SDK, under the name the app calls it by (the real SDK is not
 * served here). There is no analytics server: a started session writes each event to the log.
 */
public class a_2 {
    private static String apiKey;
    private static boolean logEnabled;

    /**
     * The session builder: b sets whether the SDK logs its own steps, a starts the session with
     * the API key.
     */
    public static class c_2 {
        private boolean withLog;

        public c_2 b(boolean logEnabled) {
            withLog = logEnabled;
            return this;
        }

        public void a(Context context, String key) {
            logEnabled = withLog;
            apiKey = key;
            if (logEnabled) {
                Log.i("Flurry", "session started");
            }
        }
    }

    public static EventStatus d(String event) {
        if (apiKey == null) {
            return EventStatus.kFlurryEventFailed;
        }
        Log.d("Flurry", event);
        return EventStatus.kFlurryEventRecorded;
    }

    public static EventStatus e(String event, Map<String, String> params) {
        if (apiKey == null) {
            return EventStatus.kFlurryEventFailed;
        }
        Log.d("Flurry", event + " " + params);
        return EventStatus.kFlurryEventRecorded;
    }
}
