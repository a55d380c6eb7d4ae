package app.auth2

/**
 * Both calls suspend: the stored access token, and whether the session could be renewed.
 */
interface AuthChecker {
    suspend fun getToken(): String?

    suspend fun isAuthorized(): Boolean
}
