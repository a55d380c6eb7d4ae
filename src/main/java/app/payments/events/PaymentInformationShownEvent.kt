/*
 * Analytics event for the payments information page, sent to RudderStack under a fixed name with
 * no properties.
 */
package app.payments.events

import analytics.AnalyticsEvent2
import analytics.TrackableEvent

/** The payments information page was shown. */
class PaymentInformationShownEvent : TrackableEvent {
    override val properties: Map<String, Any> get() = emptyMap()

    override val destination get() = AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK

    override fun name() = "payments-information-shown"
}
