package app.auth3

/**
 * The device's push-notification token on the back end: registered after sign-in, revoked on
 * logout.
 */
interface RemoteTokenClient {
    suspend fun register(token: String, deviceId: String, appVersion: String)

    suspend fun revokeToken(token: String)
}
