package app.chat

/**
 * Gives chat messages their ids.
 */
interface AccountRepository {
    fun messageId(messageType: ChatMessage.MessageType): String

    fun resolveMessageId(messageType: ChatMessage.MessageType): String = messageId(messageType)
}
