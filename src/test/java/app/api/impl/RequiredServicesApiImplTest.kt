/*
 * Checks the service-version lookup against the local back end. One service is set to MAINTENANCE
 * in the back end's state, then RequiredServicesApiImpl is asked about three services and the
 * answer is compared flag by flag.
 */
package app.api.impl

import app.network.service.ServiceVersionApi
import app.version.ServiceVersion
import config.BackendClients
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.create

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RequiredServicesApiImplTest {
    private val clients = BackendClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun serviceVersionCheckReportsWhatTheServerRequires() = runBlocking {
        // The status is changed before the call, so the answer for card-lifecycle reflects the
        // back end's current state.
        clients.backend.state.serviceVersions.getValue("card-lifecycle").status = "MAINTENANCE"
        val api = RequiredServicesApiImpl(clients.runner,
            clients.client("serviceversions").create<ServiceVersionApi>(), "api_examplemartcard")

        val answer = api.fetch(listOf(
            ServiceVersion("timeline", true, 1, 4, "OK"),
            ServiceVersion("card-lifecycle", true, 2, 0, "OK"),
            ServiceVersion("front-end-if-core-service", false, 2, 0, "OK"),
        ))

        // Answers keep the input order, and only the third service comes back with neither flag
        // set.
        assertEquals(listOf(true, true, false), answer.map { it.isUpgradeForced || it.isMaintenance })
        // The version header is read from the last request the back end recorded.
        assertEquals("v2.0", clients.backend.state.requests.last().headers["x-jaja-version"])
    }
}
