package reviewevents

import analytics.AnalyticsEvent2

/** The ID&V manual review result screen was shown. */
class ManualReviewEvent : AnalyticsEvent2 {
    override fun name() = "idv_manual_review_shown"

    override fun properties(): Map<String, Any?> = LinkedHashMap()

    override fun destination() = AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK
}
