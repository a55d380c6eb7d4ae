package notificationevents

import analytics.AnalyticsEvent2

/** The enable-notifications prompt's call to action was tapped. */
class EnableNotificationsTappedEvent : AnalyticsEvent2 {
    override fun name() = "Enable notifications tapped"

    override fun properties(): Map<String, Any?> = LinkedHashMap()

    override fun destination() = AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK
}
