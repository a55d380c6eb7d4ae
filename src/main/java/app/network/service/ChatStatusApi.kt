/*
 * Two chat status calls: one looks up a session's status by its channel sid, and the other returns
 * the reply body as a String.
 */
package app.network.service

import app.api.impl.LiveChatApiImpl
import retrofit2.http.GET
import retrofit2.http.Query

interface ChatStatusApi {
    @GET("/getChatChannelStatus")
    suspend fun getChatChannelStatus(@Query("channelSid") sessionId: String): LiveChatApiImpl.SessionStatus

    @GET("/chatStatusv2")
    suspend fun getChatStatus(): String
}
