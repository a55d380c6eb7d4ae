/*
 * Gives incoming typing messages one fixed id and every other message type a fresh random UUID
 * string.
 */
package app.chat

import java.util.UUID

class ChatMessageIdGenerator : AccountRepository {
    override fun messageId(messageType: ChatMessage.MessageType): String {
        return when (messageType) {
            ChatMessage.MessageType.INCOMING_TYPING -> "1"
            else -> UUID.randomUUID().toString()
        }
    }
}
