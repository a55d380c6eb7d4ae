package analytics

import app.events.EventForwarder

/** Hands each tracked event to the forwarder as one started and stopped event. */
class AnalyticsTrackerImpl(private val forwarder: EventForwarder) : AnalyticsTracker {
    override fun track(event: AnalyticsEvent2) {
        val sent = AnalyticsEvent(event.name(), event.properties().filterValues { it != null }.mapValues { it.value!! }, event.destination())
        forwarder.onStart(sent)
        forwarder.onStop(sent)
    }
}
