/*
 * Checks access-token refresh through the restricted-licences call. In the first test, tokens are
 * expired after logIn and the call still succeeds with one retry and a new token. In the second,
 * refresh tokens are also cleared, so the unauthorized error reaches the caller with no retry.
 */
package interceptors

import app.api.impl.LicencesApiImpl
import app.network.service.LicenceApi
import config.BackendClients
import config.HttpClientFactory
import jaja.co.uk.domain.api.exceptions.APIException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.create

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RefreshAccessTokenInterceptorTest {
    private val clients = BackendClients()

    @After
    fun tearDown() = clients.close()

    private fun licencesApi() = LicencesApiImpl(clients.runner, clients.client("licencingservice").create<LicenceApi>(),
        HttpClientFactory.baseUrl("https://api-internal.prod.lender.example").trimEnd('/'))

    /**
     * Counts only restricted-licences requests, so refresh calls do not change the total.
     */
    private fun restrictedCalls() = clients.backend.state.requests.count { it.path.endsWith("/licences/restricted") }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheRequestRetried() = runBlocking {
        clients.logIn()
        val before = clients.authorization!!.token.accessToken
        // Invalidates the access tokens issued so far, including the one logIn stored.
        clients.backend.state.expireAccessTokens()

        assertEquals(1, licencesApi().getRestrictedLicences().size)
        // Two calls: the first is refused with the expired token, and one retry follows with the
        // refreshed token.
        assertEquals(2, restrictedCalls())
        assertNotEquals(before, clients.authorization!!.token.accessToken)
    }

    @Test
    fun failedRefreshPassesThe403On() = runBlocking {
        clients.logIn()
        clients.backend.state.expireAccessTokens()
        // With no refresh tokens left on the back end, the refresh attempt fails.
        clients.backend.state.refreshTokens.clear()

        val error = runCatching { licencesApi().getRestrictedLicences() }.exceptionOrNull()
        assertTrue(error is APIException && error.isUnauthorized)
        // One call only: after a failed refresh the request is not retried.
        assertEquals(1, restrictedCalls())
    }
}
