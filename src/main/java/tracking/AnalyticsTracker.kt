package tracking

import analytics.AnalyticsEvent

/** Hears an analytics event start and stop. */
interface AnalyticsTracker {
    fun onStart(event: AnalyticsEvent)

    fun onStop(event: AnalyticsEvent)
}
