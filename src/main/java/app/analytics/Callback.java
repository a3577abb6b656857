package app.analytics;

/**
 * A parameterless action, run as a notification with no result.
 */
public interface Callback
{
    /**
     * Execute a callback function.
     */
    void run();

}
