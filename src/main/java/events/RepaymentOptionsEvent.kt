package events

import analytics.AnalyticsEvent2
import analytics.TrackableEvent

/**
 * Sent to RudderStack when the repayment options screen is shown.
 */
class RepaymentOptionsEvent : TrackableEvent {
    override fun name(): String = "repayment-options"
    override val destination: AnalyticsEvent2.AnalyticsDestination get() = AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK
    override val properties: Map<String, Any> get() = emptyMap()
}
