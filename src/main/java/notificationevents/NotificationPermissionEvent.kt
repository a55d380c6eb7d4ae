/*
 * An analytics event for the notification prompt with a name the caller chooses, always sent to
 * RudderStack.
 */
package notificationevents

import analytics.AnalyticsEvent2

/** The enable-notifications prompt was shown, answered or dismissed. */
class NotificationPermissionEvent(private val name: String, private val granted: Boolean? = null) : AnalyticsEvent2 {
    override fun name() = name

    /**
     * There is no "granted" property unless an answer is known; for example, granted=false gives
     * {granted=false}.
     */
    override fun properties(): Map<String, Any?> =
        if (granted == null) LinkedHashMap() else linkedMapOf("granted" to granted)

    override fun destination() = AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK
}
