package app.authorization2

import app.auth2.AuthChecker
import app.session.AuthRepository
import kotlin.coroutines.cancellation.CancellationException

class AccessTokenInteractorImpl(private val authRepository: AuthRepository) : AuthChecker {

    /**
     * True only if the token refresh returns normally. Any other thrown error gives false; cancellation is rethrown.
     */
    override suspend fun isAuthorized() = runCatching { authRepository.refreshToken() }
        .onFailure { if (it is CancellationException) throw it }
        .isSuccess

    override suspend fun getToken() : String? {
         return authRepository.getAuthorization()?.token?.accessToken
    }
}
