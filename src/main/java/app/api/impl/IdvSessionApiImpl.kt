/*
 * Backs IdvSessionRepository with IdentityVerificationApi, running both identity session calls
 * inside the AsyncRunner's execute block.
 */
package app.api.impl

import app.license.IdvSession
import app.license.IdvSessionVerificationResult
import app.auth3.IdvSessionRepository
import app.network.service.IdentityVerificationApi
import dispatch.AsyncRunner

internal class IdvSessionApiImpl(
    private val service: IdentityVerificationApi,
    private val dispatcher: AsyncRunner
) : IdvSessionRepository {

    override suspend fun createSession(): IdvSession = dispatcher.execute {
        service.createIdentitySession()
    }

    /**
     * Takes no argument, so nothing returned by createSession is passed back in to pick the
     * session.
     */
    override suspend fun getSession(): IdvSessionVerificationResult = dispatcher.execute {
        service.getIdentitySessions()
    }
}
