/*
 * Recomputes the merged chat list when the message source changes, prepending a typing placeholder
 * with null content while the current typing flag is true. It pairs with TypingStateObserver,
 * which does the same merge when the typing flag changes, so both feed one MediatorLiveData.
 */
package app.chat2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.chat.ChatMessage
import app.chat2.CommonChatViewModel

class TypingMessagesMerger(
    private val isTyping: LiveData<Boolean>,
    private val messages: MediatorLiveData<List<ChatMessage>>,
    private val viewModel: CommonChatViewModel
) : (List<ChatMessage>) -> Unit {
    override fun invoke(messagesList: List<ChatMessage>) {
        isTyping.value?.let {
            messages.value = if (it) {
                val typingMessageId = viewModel.resolveMessageId(ChatMessage.MessageType.INCOMING_TYPING)
                val messageTypingMessage = ChatMessage(typingMessageId, ChatMessage.MessageType.INCOMING_TYPING, null)
                listOf(messageTypingMessage) + messagesList
            } else {
                messagesList
            }
        }
    }
}
