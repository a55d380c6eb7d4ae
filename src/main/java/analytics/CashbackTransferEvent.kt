package analytics

/** The cashback transfer screen was shown; sent to RudderStack with no properties. */
class CashbackTransferEvent : TrackableEvent {
    override fun name(): String = "cashback-transfer"
    override val properties: Map<String, Any> get() = emptyMap()
    override val destination: AnalyticsEvent2.AnalyticsDestination get() = AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK
}
