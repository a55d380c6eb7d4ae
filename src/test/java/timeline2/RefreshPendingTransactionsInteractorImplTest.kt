/*
 * Checks RefreshPendingTransactionsInteractorImpl.sync against the local back end's "timeline"
 * client. A Realm-backed AccountTransactionRepository is seeded with one settled and one pending
 * transaction. After sync, only the settled one must remain, since the back end holds no pending
 * payment. The feature toggles handed to the interactor report TES_TIMELINE enabled and every
 * other flag disabled.
 */
package timeline2

import account.timeline.AccountTransaction
import androidx.test.core.app.ApplicationProvider
import app.api.impl.AccountTimelineAPIImpl
import app.mapper.AccountTransactionMapper
import app.network.service.TimelineApi
import app.repository.AccountTransactionRepository
import config.BackendClients
import dispatchers.DefaultDispatcherProvider
import dorrerio.ChatStatus
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.data.repositories.dto.AccountTransactionDTO
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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
class RefreshPendingTransactionsInteractorImplTest {
    private val clients = BackendClients()

    @After
    fun close() {
        // Closes the back-end clients this test opened.
        clients.close()
    }

    /** Remote flags as the app reads them: TES_TIMELINE on, every other flag off. */
    private val flags = object : FeatureToggles {
        // Each call returns a fresh flow fixed at one state, and refresh does nothing, so flag
        // values cannot change during the test.
        override fun getFeatureState(feature: FeatureFlag): StateFlow<ChatStatus> =
            MutableStateFlow(if (feature == FeatureFlag.TES_TIMELINE) ChatStatus.ENABLED else ChatStatus.DISABLED)

        override suspend fun refresh() {}
    }

    /**
     * Transactions differ only in id and entity type; the date is id seconds after the epoch, so
     * id 1 is at 1 000 ms and id 2 at 2 000 ms.
     */
    private fun transaction(id: Long, entityType: String) = AccountTransaction(
        id, 7, 9, AccountTransaction.Merchant("Grocer", null), null, 0, entityType, "Grocer", null, "PURCHASE", "D",
        "GBP", "12.50", "GBP", "12.50", "GBP", "12.50", "****1234", 3, null, emptyList(), null, 0.0, null,
        Date(id * 1_000), null, "P", null, 0.5, null
    )

    @Test
    fun pendingTransactionsFollowTheBackEnd() = runBlocking {
        // Logs in first, so the timeline client below can make authorised calls.
        clients.logIn()
        Realm.init(ApplicationProvider.getApplicationContext())
        // A named Realm file for this test, set as the default before the repository opens it.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("pending-sync-test.realm").build())
        // Dispatchers.Unconfined runs the repository's work in the calling coroutine, so inserts
        // finish inside runBlocking before sync starts.
        val store = AccountTransactionRepository("uniqueId", AccountTransactionDTO::class.java, AccountTransactionMapper(), Dispatchers.Unconfined)
        // Id 1 is a settled "TRX" and id 2 a "TRX_PENDING"; only id 1 is expected to survive the
        // sync.
        store.insertAll(listOf(transaction(1, "TRX"), transaction(2, "TRX_PENDING")))
        val api = AccountTimelineAPIImpl(clients.client("timeline").create<TimelineApi>(), clients.runner, DefaultDispatcherProvider())

        RefreshPendingTransactionsInteractorImpl(api, store, flags).sync()

        // the back end holds no pending payment any more: the stored one goes, the settled one stays
        assertEquals(listOf(1L), store.observeAll(store.getSearchItems()).first().map { it.id })
    }
}
