/*
 * Logs in against a local back end, then runs the timeline sync built from appModule, the
 * data-source and mapper modules, and a test module. That module wires a Retrofit-backed
 * TimelineRepository to the back end. After Refresher.refresh, the details stored in an encrypted
 * Realm must list the customer's transactions newest first, and ItemFetcher must succeed. clients
 * is created with the test instance and closed after Koin stops.
 */
package app.di13

import androidx.test.core.app.ApplicationProvider
import app.api.impl.AccountTimelineAPIImpl
import app.auth3.TimelineRepository
import app.clock.DateSource
import app.result.Result
import app.session.LongFetcher
import config.BackendClients
import dispatchers.DefaultDispatcherProvider
import domain.sync.DetailSource
import domain.sync.ItemFetcher
import domain.sync.Refresher
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.create
import app.di10.appModule as mapperModule
import app.di30.appModule as dataSourceModule

/** The timeline sync as the Application's modules join it, against the local back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppModulesTest {
    /**
     * Supplies the back end, its HTTP clients and the runner passed to the timeline API below.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun syncStoresTheBackEndsTransactionsForTheTimeline() = runBlocking {
        // Logs in before anything reads the back end's customer or builds the timeline client.
        clients.logIn()
        val customer = clients.backend.state.customer
        // Realm is initialised and given its default configuration before Koin builds anything
        // that opens a realm.
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder().name("timeline-sync-test.realm")
                .encryptionKey(ByteArray(64) { it.toByte() }).schemaVersion(11).build()
        )
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(appModule, dataSourceModule, mapperModule, module {
                // Unconfined starts Realm work on the calling thread rather than on a pool thread.
                single<CoroutineDispatcher>(named("RealmCoroutineDispatcher")) { Dispatchers.Unconfined }
                // create() infers the Retrofit service type from AccountTimelineAPIImpl's
                // constructor parameter.
                single<TimelineRepository> { AccountTimelineAPIImpl(clients.client("timeline").create(), clients.runner, DefaultDispatcherProvider()) }
                // Factories with lambdas, so every lookup reads the customer's account id, and the
                // next line's the current time, afresh.
                factory<LongFetcher> { LongFetcher { customer.accountId } }
                factory<DateSource> { DateSource { Date() } }
            })
        }.koin

        // refresh runs to completion inside runBlocking before the stored details are read.
        koin.get<Refresher>().refresh()

        val stored = koin.get<DetailSource>().observeDetails().first()
        // Only ids are compared, so the check covers which transactions were stored and their
        // newest-first order, not their other fields.
        assertEquals(customer.transactions.sortedByDescending { it.date }.map { it.id }, stored.map { it.id })
        // the sync marked the first load done, so the initial fetch goes to the back end no more
        assertEquals(Result.Success(Unit), koin.get<ItemFetcher>().fetchItems())
    }
}
