package app.payments.data

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker

/** Records which payments screens the customer has been shown, as analytics events. */
class PaymentsRepository(private val tracker: AnalyticsTracker) {
    fun MarkShown(event: AnalyticsEvent2) = tracker.track(event)
}
