/*
 * Registers a push notification token by posting a TokenBody and deletes the token stored for a
 * device id. Neither call reads a response body.
 */
package app.network.service

import app.api.impl.TokenBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface PushNotificationApi {
    @DELETE("/pushnotificationsender/core-service/v1/customer/pushNotificationToken/{deviceId}")
    suspend fun deletePushNotificationToken(@Path("deviceId") deviceId: String)

    @POST("/pushnotificationsender/core-service/v1/customer/pushNotificationToken")
    suspend fun registerPushNotificationToken(@Body body: TokenBody)
}
