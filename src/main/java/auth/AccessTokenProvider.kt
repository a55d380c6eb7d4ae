package auth

/**
 * The access token of the stored authorization, and its renewal; the request interceptors read
 * and renew the token through it.
 */
interface AccessTokenProvider {
    suspend fun refreshToken(): Boolean

    val token: String?
}
