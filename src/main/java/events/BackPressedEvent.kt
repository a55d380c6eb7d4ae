package events

import analytics.AnalyticsEvent2

/** The customer pressed back on the ID&V error screen. */
class BackPressedEvent : AnalyticsEvent2 {
    override fun name() = "idv_error_back_pressed"

    override fun properties(): Map<String, Any?> = LinkedHashMap()

    override fun destination() = AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK
}
