/*
 * Carries an event name, its properties and a destination as a TrackableEvent, with properties
 * defaulting to an empty insertion-ordered map.
 */
package analytics

import analytics.AnalyticsEvent2.AnalyticsDestination

data class AnalyticsEvent(
    private val eventName: String,
    override val properties: Map<String, Any> = LinkedHashMap(),
    override val destination: AnalyticsDestination = AnalyticsDestination.RUDDERSTACK,
) : TrackableEvent {
    override fun name() = eventName
}
