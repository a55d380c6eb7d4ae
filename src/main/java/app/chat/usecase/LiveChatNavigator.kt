package app.chat.usecase

import analytics.AnalyticsTracker
import app.livechat.events.LiveChatRequestClosedEvent
import app.livechat.events.LiveChatSheetKind

class LiveChatNavigator(
    private val tracker: AnalyticsTracker
) {

    fun show(liveChatScreen: LiveChatSheetKind) {
        // Only tracks an analytics event for the given sheet kind.
        tracker.track(LiveChatRequestClosedEvent(liveChatScreen))
    }
}
