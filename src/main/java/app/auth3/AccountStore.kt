package app.auth3

import jaja.co.uk.domain.entity.chat.ChatContent

/** The live-chat repository: the chat token and the past chats, from [LiveChatApi]. */
class AccountStore(private val api: LiveChatApi) {
    suspend fun getToken(): Result<String> = runCatching { api.getChatToken() }

    suspend fun getHistory(): List<ChatContent> = api.getChatHistory()
}
