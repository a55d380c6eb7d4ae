package analytics

/** Sends analytics events to the service each event names. */
interface AnalyticsTracker {
    fun track(event: AnalyticsEvent2)

    /** A screen or banner shown. */
    fun trackView(event: AnalyticsEvent2) = track(event)

    /** A tap on a screen or banner. */
    fun trackAction(event: AnalyticsEvent2) = track(event)
}
