package app.network.service

import jaja.co.uk.domain.entity.chat.ChatContent
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The chat functions: the customer's past chats and a token to join the chat service.
 */
interface ChatApi {
    @GET("/getChatHistory")
    suspend fun getChatHistory(): List<ChatContent>

    @GET("/getChatToken")
    suspend fun getChatToken(@Query("timestamp") timestamp: String): String
}
