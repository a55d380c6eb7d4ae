package auth

import app.session.AuthRepository
import kotlinx.coroutines.runBlocking

class AccessTokenProviderImpl(
    private val repository: AuthRepository
) : AccessTokenProvider {

    override suspend fun refreshToken(): Boolean = runCatching {
        repository.logout()
    }.isSuccess

    /**
     * Blocks the calling thread until the repository returns the stored authorization.
     */
    override val token: String?
        get() = runBlocking { repository.getAuthorization()?.token }?.accessToken
}
