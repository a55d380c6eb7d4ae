package auth

import app.session.AuthRepository
import kotlinx.coroutines.runBlocking

class AccessTokenProviderImpl(
    repository: Lazy<AuthRepository>
) : AccessTokenProvider {
    // Resolved on first use: the repository's own client carries the interceptor that needs this.
    private val repository by repository

    constructor(repository: AuthRepository) : this(lazyOf(repository))

    override suspend fun refreshToken(): Boolean = runCatching {
        repository.refreshToken()
    }.isSuccess

    /**
     * Blocks the calling thread until the repository returns the stored authorization.
     */
    override val token: String?
        get() = runBlocking { repository.getAuthorization()?.token }?.accessToken
}
