/*
 * Chat message: id, direction or typing indicator, and optional content.
 */
package app.chat

data class ChatMessage(val id: String, val type: MessageType, val content: MessageContent?) {

    enum class MessageType { INCOMING, OUTGOING, INCOMING_TYPING }
}
