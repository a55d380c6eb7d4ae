package app.verification.result.event

import analytics.AnalyticsEvent2

/** The ID&V declined result screen was shown. */
class Idle : AnalyticsEvent2 {
    override fun name() = "idv_declined_shown"

    override fun properties(): Map<String, Any?> = LinkedHashMap()

    override fun destination() = AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK
}
