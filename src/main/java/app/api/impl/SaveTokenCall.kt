/*
 * Registers a push notification token, together with the device type, device id and user
 * reference, with PushNotificationApi.
 */
package app.api.impl

import app.network.service.PushNotificationApi

internal class SaveTokenCall(
    private val api: PushNotificationApi,
    private val token: String,
    private val deviceType: String,
    private val deviceId: String,
    private val userRef: String
) {
    /**
     * The block body makes run return Unit, so whatever the API call returns is discarded.
     */
    suspend fun run() {
        api.registerPushNotificationToken(TokenBody(token, deviceType, deviceId, userRef))
    }
}
