package app.session

import jaja.co.uk.domain.entity.Authorization

/**
 * Suspending members return their result; getAuthorization is synchronous.
 */
interface AuthRepository {
    suspend fun refreshToken()

    suspend fun login(username: String, password: String): Authorization

    suspend fun clearSession()

    suspend fun changePassword(oldPassword: String, newPassword: String)

    fun getAuthorization(): Authorization?
}
