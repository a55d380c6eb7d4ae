/*
 * Describes an analytics event sent to RudderStack. Its single "add-to-cashpot" property carries
 * the lowercased name of the given cashpot eligibility value.
 */
package app.analytics3

import analytics.AnalyticsEvent2
import analytics.TrackableEvent
import cashpot.CashpotEligibility as CashpotTab

class CashpotTabEvent(val source: CashpotTab) : TrackableEvent {
    override fun name(): String = "asda-pounds-tab"
    override val destination: AnalyticsEvent2.AnalyticsDestination get() = AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK
    override val properties: Map<String, Any> get() = mapOf("add-to-cashpot" to source.name.lowercase())
}
