package analytics

/** An event handed to [AnalyticsTracker]: its name, its properties and the service it goes to. */
interface AnalyticsEvent2 {
    fun name(): String

    fun properties(): Map<String, Any?>

    fun destination(): AnalyticsDestination

    enum class AnalyticsDestination {
        RUDDERSTACK,
        BRAZE,
    }
}
