package app.help.livechat

import app.chat.usecase.Validator
import chatstate.ChatAvailabilityState
import jaja.co.uk.presentation.screens.liveChat.chat.LiveChatWebBridge
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Decides where "start a chat" leads once agents are online: back into the chat that the chat
 * page's stored session still holds, or to the topic picker for a new one.
 */
class ResumeOrStartNewChatUseCase(
    val validator: Validator,
    val session: LiveChatWebBridge,
) {
    /** Sends the chat page's stored session (null: none) into [scope] until it closes. */
    suspend fun provideLiveChat(scope: ProducerScope<String?>) {
        session.setMessageListener { chatId -> scope.trySend(chatId) }
        scope.awaitClose()
    }

    /** A stored session that is still valid is resumed; otherwise it is ended and a new chat starts. */
    suspend fun mapAvailability(chatId: String?): ChatAvailabilityState {
        if (chatId != null && validator.validate(chatId)) return ChatAvailabilityState.Live
        if (chatId != null) session.destroy()
        return ChatAvailabilityState.Options
    }
}
