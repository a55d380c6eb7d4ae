package app.auth3

import app.license.IdvSession
import app.license.IdvSessionVerificationResult

/**
 * Identity verification: start a session and read the result of the sessions.
 */
interface IdvSessionRepository {
    suspend fun createSession(): IdvSession

    suspend fun getSession(): IdvSessionVerificationResult
}
