/*
 * Builds DatabaseModules.DatabaseModule with the mapper module and a default dispatcher provider.
 * It inserts one transaction through PendingTransactionSaver and reads every transaction back
 * through a second lookup. The checks cover the round trip: the id survives and the tag list maps
 * back intact.
 */
package app.di18

import account.timeline.AccountTransaction
import androidx.test.core.app.ApplicationProvider
import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider
import domain.PendingTransactionSaver
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.di10.appModule as mapperModule

/** The timeline store as the Application's database and mapper modules build it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseModulesTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun timelineStoreFromTheModulesKeepsTransactions() = runBlocking {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            // DispatcherProvider is the only extra binding, so the database and mapper modules
            // must resolve everything else the store needs.
            modules(DatabaseModules.DatabaseModule, mapperModule, module { single<DispatcherProvider> { DefaultDispatcherProvider() } })
        }.koin
        val store = koin.get<PendingTransactionSaver>()
        // Id 11 and the single "food" tag are the fields checked after reading back.
        store.insertTransactions(listOf(AccountTransaction(
            11, 7, 9, AccountTransaction.Merchant("Grocer", null), null, 0, "TRX", "Grocer", null, "PURCHASE", "D",
            "GBP", "4.20", "GBP", "4.20", "GBP", "4.20", "****1234", 3, null, listOf("food"), null, 0.0, null,
            Date(), null, "P", null, 0.0, null
        )))

        // Looked up again instead of reusing store, so the assertions hold whether or not Koin
        // returns the same instance.
        val read = koin.get<PendingTransactionSaver>().getAllTransactions().first()
        assertEquals(listOf(11L), read.map { it.id })
        // single() also fails the test if more than one transaction came back.
        assertEquals(listOf("food"), read.single().tags)
    }
}
