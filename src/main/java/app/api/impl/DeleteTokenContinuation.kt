package app.api.impl

import app.network.service.PushNotificationApi

/**
 * Deletes the given messaging token through [PushNotificationApi].
 */
internal suspend fun PushNotificationApi.deleteTokenContinuation(token: String) {
    // The block body returns Unit, so any result of deleteToken is dropped.
    deletePushNotificationToken(token)
}
