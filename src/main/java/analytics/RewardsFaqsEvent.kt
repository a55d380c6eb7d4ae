/*
 * A fixed-name event with no properties, always sent to RudderStack.
 */
package analytics

/** The rewards FAQ screen was shown. */
class RewardsFaqsEvent : AnalyticsEvent2 {
    override fun name(): String = "Rewards FAQs Viewed"

    override fun properties(): Map<String, Any?> = emptyMap()

    override fun destination(): AnalyticsEvent2.AnalyticsDestination = AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK
}
