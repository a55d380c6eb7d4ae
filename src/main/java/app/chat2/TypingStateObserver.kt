/*
 * Recomputes the merged chat list when the typing flag changes, using the current value of the
 * message source. A true flag puts a fresh INCOMING_TYPING placeholder at the front; false
 * republishes the list unchanged.
 */
package app.chat2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.chat.ChatMessage
import app.chat2.CommonChatViewModel

class TypingStateObserver(private val messagesSource : LiveData<List<ChatMessage>>, private val messages: MediatorLiveData<List<ChatMessage>>, private val viewModel: CommonChatViewModel) : (Boolean) -> Unit {
    override fun invoke(isTyping: Boolean) {
        // Until the source has a value, nothing is published.
        messagesSource.value?.let {
            messages.value = if (isTyping) {
                val messageChatId = viewModel.resolveMessageId(ChatMessage.MessageType.INCOMING_TYPING)
                val messageTyping = ChatMessage(messageChatId, ChatMessage.MessageType.INCOMING_TYPING, null)
                listOf(messageTyping) + it
            } else {
                it
            }
        }
    }
}
