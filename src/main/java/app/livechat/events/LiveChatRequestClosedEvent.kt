/*
 * Analytics event for closing a live chat sheet, reporting the sheet kind's value under
 * "modal-closed" to the RUDDERSTACK destination.
 */
package app.livechat.events

import analytics.AnalyticsEvent2

class LiveChatRequestClosedEvent(
    val liveChatScreen: LiveChatSheetKind
) : AnalyticsEvent2 {
    override fun name(): String = "live-chat-request-closed"

    override fun properties(): Map<String, Any?> = mapOf("modal-closed" to liveChatScreen.value)

    override fun destination(): AnalyticsEvent2.AnalyticsDestination =
        AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK
}
