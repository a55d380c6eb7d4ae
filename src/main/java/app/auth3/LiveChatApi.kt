package app.auth3

import jaja.co.uk.domain.entity.chat.ChatContent

/**
 * Live chat: past chats, the status of a chat channel and of the chat service, and a chat token.
 */
interface LiveChatApi {
    suspend fun getChatHistory(): List<ChatContent>

    suspend fun sessionStatus(channelId: String): String

    suspend fun chatStatus(): String

    suspend fun getChatToken(): String
}
