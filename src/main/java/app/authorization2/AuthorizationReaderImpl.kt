package app.authorization2

import app.auth2.AuthSessionClearer
import app.session.AuthRepository

/**
 * Clears the stored session when the splash finds it no longer active.
 */
class AuthorizationReaderImpl(private val authRepository: AuthRepository) : AuthSessionClearer {

    override suspend fun clear() {
        authRepository.clearSession()
    }
}
