/*
 * Implements LiveChatApi by running every chat call through the AsyncRunner's execute. Chat
 * history and token requests go to ChatApi, and status queries go to ChatStatusApi. The Clock
 * supplies the current time that is sent with each token request. SessionStatus models a reply
 * with a success flag, a list of errors and a message.
 */
package app.api.impl

import dispatchers.DispatcherProvider
import app.auth3.LiveChatApi
import dispatch.AsyncRunner
import com.google.gson.annotations.SerializedName
import app.network.service.ChatApi
import app.network.service.ChatStatusApi
import app.session.Clock
import jaja.co.uk.domain.entity.chat.ChatContent
import kotlinx.coroutines.withContext

/**
 * Implementation of [LiveChatApi].
 *
 */
class LiveChatApiImpl(
  private val sessionApi: ChatStatusApi,
  private val executor: AsyncRunner,
  private val chatApi: ChatApi,
  private val tokenProvider: Clock,
  private val ioDispatcher: DispatcherProvider,
) : LiveChatApi {

  /**
   * Only getChatHistory and getChatToken switch to the context from ioDispatcher.io()
   * before running; sessionStatus and chatStatus stay on the caller's context.
   */
  override suspend fun getChatHistory(): List<ChatContent> =
    withContext(ioDispatcher.io()) {
      executor.execute {
        chatApi.getChatHistory()
      }
    }

  override suspend fun sessionStatus(channelId: String): String =
    executor.execute {
      // Only the payload's message is returned, and the rest of the channel status reply is
      // dropped.
      sessionApi.getChatChannelStatus(channelId).payload.message
    }

  override suspend fun chatStatus(): String =
    executor.execute {
      sessionApi.getChatStatus()
    }

  override suspend fun getChatToken(): String =
    withContext(ioDispatcher.io()) {
      executor.execute {
        // The token request carries the string form of the clock's now() as read at the moment of
        // the call.
        chatApi.getChatToken(tokenProvider.now().toString())
      }
    }

  data class SessionStatus(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("payload")
    val payload: Payload,
  ) {
    data class Payload(
      @SerializedName("errors")
      val errors: List<String>,
      @SerializedName("message")
      val message: String,
    )
  }
}
