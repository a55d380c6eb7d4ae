package analytics

/** Sends analytics events to the service each event names. */
interface AnalyticsTracker {
    fun track(event: AnalyticsEvent2)
}
