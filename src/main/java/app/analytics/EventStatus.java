package app.analytics;

/**
 * Result of an attempt to record an analytics event; only kFlurryEventRecorded means the event was
 * logged, and the other values give the reason it was not, or that it was delayed.
 */
public enum EventStatus
{
    /**
     * Event was not successfully logged.
     */
    kFlurryEventFailed,

    /**
     * Logged an event successfully.
     */
    kFlurryEventRecorded,

    /**
     * The unique event count limit has been exceeded.
     */
    kFlurryEventUniqueCountExceeded,

    /**
     * The parameter count limit has been exceeded.
     */
    kFlurryEventParamsCountExceeded,

    /**
     * The total event count limit has been exceeded.
     */
    kFlurryEventLogCountExceeded,

    /**
     *  Logging of the event was delayed.
     */
    kFlurryEventLoggingDelayed,

    /**
     *  The event was not tracked because analytics was disabled.
     */
    kFlurryEventAnalyticsDisabled;

}
