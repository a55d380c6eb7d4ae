/*
 * Checks that stored licence keys travel with later requests. The first public-licence call is
 * made while none are stored, and its request carries no x-jaja-licence header. Its answer is then
 * added to clients.licences, and the next call is expected to send the key.
 */
package interceptors

import app.api.impl.LicencesApiImpl
import app.network.service.LicenceApi
import config.BackendClients
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.create

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LicensingInterceptorTest {
    private val clients = BackendClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun storedLicenceKeysGoWithEveryLaterRequest() = runBlocking {
        val api = LicencesApiImpl(clients.runner, clients.client("licencingservice").create<LicenceApi>(), "")
        // The answer is stored only after this call, so this call itself went without a key.
        clients.licences += api.getPublicLicences()
        assertNull(clients.backend.state.requests.last().headers["x-jaja-licence"])

        api.getPublicLicences()
        assertEquals("bt-asda-android.k1", clients.backend.state.requests.last().headers["x-jaja-licence"])
    }
}
