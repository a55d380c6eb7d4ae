/*
 * Checks request signing through LicencesApiImpl against the local back end, which records every
 * request it receives in state.requests. After logIn, the restricted-licences request must carry
 * the session's access token, an x-date header and an hmac authorization header. Without logIn,
 * the call must fail with an unauthorized APIException.
 */
package interceptors

import app.api.impl.LicencesApiImpl
import app.network.service.LicenceApi
import config.BackendClients
import jaja.co.uk.domain.api.exceptions.APIException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.create

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HmacRequestSignerTest {
    private val clients = BackendClients()

    @After
    fun tearDown() = clients.close()

    /**
     * The base URL comes from HttpClientFactory.baseUrl for the given host, with any trailing
     * slash trimmed.
     */
    private fun licencesApi() = LicencesApiImpl(clients.runner, clients.client("licencingservice").create<LicenceApi>(),
        config.HttpClientFactory.baseUrl("https://api-internal.prod.lender.example").trimEnd('/'))

    @Test
    fun signedRequestCarriesTokenDateAndSignatureTheBackEndAccepts() = runBlocking {
        clients.logIn()
        val restricted = licencesApi().getRestrictedLicences()

        assertEquals(listOf("fin-market-jaja"), restricted.map { it.lname })
        // The last recorded request is the restricted-licences call just made.
        val sent = clients.backend.state.requests.last()
        assertEquals(clients.authorization!!.token.accessToken, sent.headers["access-token"])
        // Format: three-letter day name, two-digit day, three-letter month, four-digit year,
        // hh:mm:ss and "GMT".
        assertTrue(sent.headers["x-date"]!!.matches(Regex("\\w{3}, \\d{2} \\w{3} \\d{4} \\d{2}:\\d{2}:\\d{2} GMT")))
        // Only the prefix is compared: it fixes the algorithm and that x-date and the request line
        // are signed; the signature value is not checked.
        assertTrue(sent.headers["authorization"]!!.startsWith("hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha256\", headers=\"x-date request-line\", signature=\""))
    }

    @Test
    fun requestWithoutSessionIsRefused() = runBlocking {
        // runCatching turns the expected throw into a value that can be checked.
        val error = runCatching { licencesApi().getRestrictedLicences() }.exceptionOrNull()
        assertTrue(error is APIException && error.isUnauthorized)
    }
}
