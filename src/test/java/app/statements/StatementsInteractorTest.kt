/*
 * Runs StatementsInteractor.sync against the test backend held by BackendClients and checks that
 * the statements land in a Realm-backed StatementRepository. The interactor is built from that
 * cache, a CardImpl over the statement-processor client, a LongFetcher and a Clock, and both of
 * the last two answer from the logged-in backend customer. After sync, the first value of
 * observeItems must list the customer's statement ids in the same order, along with the first
 * statement's minimum payment.
 */
package app.statements

import app.api.impl.CardImpl
import app.download.FileSaver
import app.mapper.StatementMapper
import app.network.service.StatementApi
import app.repository.StatementRepository
import app.session.Clock
import app.session.LongFetcher
import config.BackendClients
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.data.repositories.dto.StatementDTO
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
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
class StatementsInteractorTest {

    /**
     * Owns the test backend and its clients; tearDown closes them after each test.
     */
    private val clients = BackendClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun syncStoresTheAccountsStatementsForTheHistory() = runBlocking {
        clients.logIn()
        Realm.init(ApplicationProvider.getApplicationContext())
        // A named Realm file keeps this cache apart from the Realm files other tests configure.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("statements-test.realm").build())
        val customer = clients.backend.state.customer
        // Dispatchers.Unconfined starts the repository's coroutine work in the calling thread
        // rather than on a pool.
        val cache = StatementRepository("statementId", StatementDTO::class.java, StatementMapper(), Dispatchers.Unconfined)
        // The FileSaver lambda ignores its three arguments and returns null.
        val api = CardImpl(clients.client("statement-processor").create<StatementApi>(), FileSaver { _, _, _ -> null }, clients.runner)
        // fetchTimestamp returns the customer's account id for any userId passed in.
        val agreements = object : LongFetcher {
            override suspend fun fetchTimestamp(userId: String) = customer.accountId
        }
        val interactor = StatementsInteractor(cache, api, agreements, Clock { customer.id })

        interactor.sync()

        val stored = interactor.observeItems().first()
        assertEquals(customer.statements.map { it.id.toString() }, stored.map { it.getStatementId() })
        // Minimum payments are doubles, so they are compared within 0.001.
        assertEquals(customer.statements.first().minimumPayment, stored.first().getMinimumPayment(), 0.001)
    }
}
