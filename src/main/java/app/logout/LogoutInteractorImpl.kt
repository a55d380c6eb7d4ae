/*
 * Logs the user out by reading the stored authorization, revoking the remote token, clearing the
 * session, reporting the customer id to the crash reporter and then clearing
 * authorization-dependent data.
 */
package app.logout

import crash.CrashReporter
import app.auth3.RemoteTokenClient
import app.session.AuthRepository
import app.text2.TextSupplier as Interceptor
import dorrerio.DeviceRegistryContract as SyncHandler
import app.sync.SyncTask
import jaja.co.uk.domain.api.exceptions.APIException

class LogoutInteractorImpl(
    private val sessionStore: AuthRepository,
    private val analytics: CrashReporter,
    private val sessionCleaner: SyncHandler,
    private val tokenWriter: RemoteTokenClient,
    private val tokenReader: Interceptor
) : SyncTask {
    override suspend fun logout() {
        // retrieve the authorization before removing it
        val authorization = sessionStore.getAuthorization() ?: return
        deleteToken()

        // log customerId
        sessionStore.clearSession()
        analytics.log(authorization.customerId.toString())

        // clear anything that is dependent upon authorization
        sessionCleaner.clear()
    }

    suspend fun deleteToken() {
        // Only APIException is swallowed, so any other exception escapes and aborts logout before
        // the session is cleared.
        try {
            tokenReader.fetch()?.let {
                tokenWriter.revokeToken(it)
            }
        } catch (e: APIException) {
            // swallow the exception
        }
    }
}
