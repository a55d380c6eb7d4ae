package analytics

/** An [AnalyticsEvent2] whose properties and destination are written as properties. */
interface TrackableEvent : AnalyticsEvent2 {
    val properties: Map<String, Any>

    val destination: AnalyticsEvent2.AnalyticsDestination

    override fun properties(): Map<String, Any?> = properties

    override fun destination(): AnalyticsEvent2.AnalyticsDestination = destination
}
