/*
 * Runs the post-login sequence for an authorization: key generation, initialization and session
 * start, then an optional account link, a clear and finally token authorization. Steps run
 * strictly in this order, and the first exception stops the rest, records the customer id and is
 * rethrown.
 */
package app.auth.flow

import client.SuspendableAction
import dorrerio.DeviceRegistryContract
import app.session.Initializer
import app.session.Interceptor
import datasource.AuthorizationStore as SessionStore
import app.text2.TextSaver
import app.text2.TextSupplier
import authorization.AuthorizationRunner
import authorization.AuthorizationSubmitter
import authorization.TokenAuthorizer
import jaja.co.uk.domain.entity.Authorization

class CompleteLogInServiceImpl(
    private val sessionStore: SessionStore,
    private val tokenSaver: Initializer,
    private val accountIdProvider: TextSupplier,
    private val accountLinker: TextSaver,
    private val accountLoader: Interceptor,
    private val sessionStarter: SuspendableAction,
    private val keyGenerator: AuthorizationRunner,
    private val tokenStorer: TokenAuthorizer,
    private val cacheCleaner: DeviceRegistryContract,

    ) : AuthorizationSubmitter {

    override suspend fun submit(authorization: Authorization) {



        try {
            keyGenerator.run()
            tokenSaver.initialize()
            sessionStarter.run()

            val database = accountIdProvider.fetch()
            val profile = accountLoader.load()
            // The link is saved only when both values are present; if either is null the step is
            // skipped and the flow continues.
            if (database != null && profile != null) {
                accountLinker.save(database, profile)
            }

            cacheCleaner.clear()
            // Token authorization comes last, so it runs only after every earlier step succeeded.
            tokenStorer.authorizeToken(authorization.token)

        } catch (e: Exception) {
            // Record the customer id before propagating the failure
            sessionStore.insert(authorization.customerId)
            throw e
        }

    }
}
