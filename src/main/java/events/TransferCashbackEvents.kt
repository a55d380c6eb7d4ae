/*
 * Two analytics events for the outcome of a cashback transfer. Both go to RudderStack with no
 * properties, and only the event name tells success from failure.
 */
package events

import analytics.AnalyticsEvent2
import analytics.TrackableEvent

/** A cashback transfer went through. */
class TransferCashbackSuccessEvent : TrackableEvent {
    override fun name(): String = "cashback-transfer-success"
    /**
     * No transfer details, such as the amount, are attached to the event.
     */
    override val properties: Map<String, Any> get() = emptyMap()
    override val destination: AnalyticsEvent2.AnalyticsDestination get() = AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK
}

/** A cashback transfer failed. */
class TransferCashbackFailureEvent : TrackableEvent {
    override fun name(): String = "cashback-transfer-failure"
    override val properties: Map<String, Any> get() = emptyMap()
    override val destination: AnalyticsEvent2.AnalyticsDestination get() = AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK
}
