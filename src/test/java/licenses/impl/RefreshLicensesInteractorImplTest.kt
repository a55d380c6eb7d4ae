/*
 * Logs in on the in-memory back end, starts Koin with the network modules plus the clients'
 * bindings, puts an expired licence in the licence store and runs the refresh. The check is that
 * the store then holds exactly the licences the back end grants, given as name and source, and
 * that the feature toggles were refreshed once.
 */
package licenses.impl

import app.di29.appModule
import app.di29.coreModule
import app.di29.retrofitModule
import config.BackendClients
import dorrerio.ChatStatus
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import license.License
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The licence refresh of the splash screen, over appModule's licensing client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RefreshLicensesInteractorImplTest {
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun storedLicencesAreReplacedByTheGrantedOnesOfEachSource() = runBlocking {
        // Log-in comes before Koin starts, so the licensing client built from appModule has a
        // session to call with.
        clients.logIn()
        val koin = startKoin {
            modules(retrofitModule, coreModule, appModule, clients.networkBindings())
        }.koin
        // A stale licence that the back end does not grant; the assert below shows it no longer in
        // the store.
        clients.licences += License("expired-android", "2020-01-01", "2021-01-01", "k0", "public")
        var refreshed = 0
        val toggles = object : FeatureToggles {
            override fun getFeatureState(feature: FeatureFlag) = MutableStateFlow(ChatStatus.UNKNOWN)
            override suspend fun refresh() { refreshed++ }
        }

        RefreshLicensesInteractorImpl(koin.get(), clients.licenceStore, toggles).execute()

        // Two licences from two sources remain, in this order, and the expired one is gone.
        assertEquals(listOf("bt-asda-android" to "public", "fin-market-jaja" to "restricted"),
            clients.licences.map { it.lname to it.lsource })
        // The counter shows refresh was called exactly once during execute.
        assertEquals(1, refreshed)
    }
}
