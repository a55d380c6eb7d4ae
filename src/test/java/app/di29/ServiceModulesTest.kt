/*
 * Logs in to the local back end before Koin starts. It then resolves the service-version and
 * timeline interfaces from retrofitModule, coreModule and the clients' network bindings, and calls
 * each one once. The timeline request uses the account id of the back end's own customer.
 */
package app.di29

import app.api.impl.AccountTimelineAPIImpl
import app.api.impl.RequiredServicesApiImpl
import app.network.service.ServiceVersionApi
import app.network.service.TimelineApi
import config.BackendClients
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The service interfaces as the app's modules build them (retrofitModule, coreModule), reaching
 * the local back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServiceModulesTest {
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun versionCheckAndTimelineGoThroughTheModules() = runBlocking {
        clients.logIn()
        val koin = startKoin {
            modules(retrofitModule, coreModule, clients.networkBindings())
        }.koin

        val versions = koin.get<ServiceVersionApi>()
            .getServiceVersions(listOf(RequiredServicesApiImpl.RequiredService(2, 0, "timeline")), "v2.0", "api_examplemartcard")
        // pageSize 2 with every other filter null asks for the first page. The assertion expects
        // exactly two financial transactions, so the back end's customer has to hold at least two.
        val timeline = koin.get<TimelineApi>().getMobileTimeline(AccountTimelineAPIImpl.FetchTimeline(
            accountId = clients.backend.state.customer.accountId, financialTrxId = null, loggedActivityId = null,
            pageSize = 2, lastMonthNumber = null))

        assertEquals(listOf("OK"), versions.map { it.status })
        assertEquals(2, timeline.financialTransactions.size)
    }
}
