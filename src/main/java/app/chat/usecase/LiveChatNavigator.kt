/*
 * Sends analytics events about the live chat sheets through the injected tracker and does no
 * navigation itself. show records a request-closed event for a sheet kind, while route maps each
 * sheet kind to its own opening event.
 */
package app.chat.usecase

import analytics.AnalyticsTracker
import app.livechat.events.LiveChatRequestClosedEvent
import app.livechat.events.LiveChatSheetKind
import app.livechat.events.AccountSheetEvent
import app.livechat.events.CardSheetEvent
import app.livechat.events.DetailsSheetEvent
import app.livechat.events.FraudOrDisputeSheetEvent
import app.livechat.events.OptionsSheetEvent
import app.livechat.events.PaymentAffordabilitySheetEvent
import app.livechat.events.PaymentSheetEvent

class LiveChatNavigator(
    val tracker: AnalyticsTracker
) {

    /**
     * Only records a LiveChatRequestClosedEvent that carries the given kind.
     */
    fun show(liveChatScreen: LiveChatSheetKind) {
        tracker.track(LiveChatRequestClosedEvent(liveChatScreen))
    }

    /** Tracks the opening of the sheet of the given kind. */
    fun route(liveChatScreen: LiveChatSheetKind) {
        // The when has no else branch, so it must cover every sheet kind, and adding a kind will
        // not compile until a branch is added here.
        tracker.track(
            when (liveChatScreen) {
                LiveChatSheetKind.OPTIONS -> OptionsSheetEvent()
                LiveChatSheetKind.PAYMENT -> PaymentSheetEvent()
                LiveChatSheetKind.FRAUD_OR_DISPUTE -> FraudOrDisputeSheetEvent()
                LiveChatSheetKind.PAYMENT_AFFORDABILITY -> PaymentAffordabilitySheetEvent()
                LiveChatSheetKind.CARD -> CardSheetEvent()
                LiveChatSheetKind.ACCOUNT -> AccountSheetEvent()
                LiveChatSheetKind.DETAILS -> DetailsSheetEvent()
            }
        )
    }
}
