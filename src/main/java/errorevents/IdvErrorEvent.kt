package errorevents

import analytics.AnalyticsEvent2

/** The ID&V error screen was shown. */
class IdvErrorEvent : AnalyticsEvent2 {
    override fun name() = "idv_error_shown"

    override fun properties(): Map<String, Any?> = LinkedHashMap()

    override fun destination() = AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK
}
