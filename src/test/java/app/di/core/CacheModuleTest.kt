/*
 * Starts Koin with CacheModule.module, the data-source and mapper modules, and an Unconfined Realm
 * dispatcher. It stores two accounts through AgreementRepository2 and checks that StatementSource
 * loads the credit-card account, and finds the loan account when asked by its type.
 */
package app.di.core

import androidx.test.core.app.ApplicationProvider
import app.account.model.CustomerAccount
import app.customer.StatementSource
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
import repository.AgreementRepository2
import app.di10.appModule as mapperModule
import app.di30.appModule as dataSourceModule

/** The credit-card account as the Application's cache module loads it from the stored accounts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CacheModuleTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Only id and type vary between accounts; every other field is fixed.
     */
    private fun account(id: Long, type: String) = CustomerAccount(id, 3, 120.0, 1200.0, "GBP", 9, null, Date(0), null, null,
        0.0, 1080.0, 1, "ACTIVE", 120.0, 1080.0, 1200.0, type, 0.0, null)

    @Test
    fun creditCardAccountIsLoadedFromTheStoredAccounts() = runBlocking {
        Realm.init(ApplicationProvider.getApplicationContext())
        // A named Realm file keeps this test's accounts apart from other tests.
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder().name("cache-module-test.realm")
                .encryptionKey(ByteArray(64) { it.toByte() }).schemaVersion(11).build()
        )
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(CacheModule.module, dataSourceModule, mapperModule, module {
                // Realm work under this qualifier runs inline on the test thread.
                single<CoroutineDispatcher>(named("RealmCoroutineDispatcher")) { Dispatchers.Unconfined }
            })
        }.koin
        // Account 1 is the loan and account 2 the credit card.
        koin.get<AgreementRepository2>().insertAll(listOf(account(1, "Loan agreement"), account(2, "Credit Card agreement")))

        val accounts = koin.get<StatementSource>()
        // load picks account 2, the "Credit Card agreement", even though the loan was stored
        // first.
        assertEquals(2L, accounts.load().id)
        // Asking by type gives the loan account, id 1, as the first emission.
        assertEquals(1L, accounts.observeStatements("Loan agreement").first().id)
    }
}
