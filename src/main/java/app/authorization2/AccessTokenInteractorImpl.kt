package app.authorization2

import app.auth2.AuthChecker
import app.session.AuthRepository

class AccessTokenInteractorImpl(private val authRepository: AuthRepository) : AuthChecker {

    /**
     * True only if logout returns normally. Any thrown error is swallowed, cancellation included.
     */
    override suspend fun isAuthorized() = !runCatching { authRepository.logout() }.isFailure

    override suspend fun getToken() : String? {
         return authRepository.getAuthorization()?.token?.accessToken
    }
}
