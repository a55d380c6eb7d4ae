/*
 * Runs ConfirmTransactionViewModel against the test backend for one pending authorisation, T-1,
 * and approves it. The view model gets the single details object from the service's
 * transactionDetails, lookup adapters over the same service, in-memory settings and runBlocking's
 * own dispatcher as main. The test waits for the view model to record T-1 in
 * visitedAuthorizations, then approves and pumps the main looper until approvedResult is set. It
 * then checks that the backend recorded the decision COMPLETE and that the visited list is empty
 * again.
 */
package app.transaction.confirm

import android.app.Application
import android.os.Looper
import app.api.impl.TransactionConfirmApiImpl
import app.auth.ClockImpl
import app.customer.CustomerSettingsRepository
import app.network.service.TransactionAuthApi
import app.transaction.adapters.TransactionLookupAdapter
import app.transaction.adapters.TransactionLookupByIdAdapter
import config.BackendClients
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.entity.CustomerSettings
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import localbackend.PendingAuthorisation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.create

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmTransactionViewModelTest {

    private val clients = BackendClients()
    private val customer = clients.backend.state.customer

    @After
    fun tearDown() = clients.close()

    @Test
    fun approvingAPendingPaymentShowsItApprovedAndTheBackEndRecordsIt() = runBlocking {
        clients.logIn()
        customer.pendingAuthorisations += PendingAuthorisation("T-1", "Online Shop", 19.99)
        // runBlocking's dispatcher, so main work only runs while this coroutine yields.
        val main = coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
        val dispatchers = object : DispatcherProvider {
            override fun main() = main
            override fun io() = Dispatchers.IO
        }
        val service = TransactionConfirmApiImpl(clients.runner, clients.client("securecustomerauthentication").create<TransactionAuthApi>())
        val stored = MutableStateFlow(CustomerSettings.Values())
        // updateSettings mutates the current Values in place, so stored keeps the same object
        // throughout.
        val settings = object : CustomerSettingsRepository {
            override fun getSettingsStore() = stored
            override suspend fun updateSettings(function1: (CustomerSettings.Values) -> Unit) = function1(stored.value)
        }

        val viewModel = ConfirmTransactionViewModel(service.transactionDetails().single(), ClockImpl(),
            TransactionLookupAdapter(service), TransactionLookupByIdAdapter(service), settings, dispatchers)
        withTimeout(5000) {
            // Approval waits for this sign that the view model has started, yielding so its main
            // work can run.
            while (stored.value.visitedAuthorizations.isEmpty()) yield()
        }
        viewModel.onTransactionApprove()
        withTimeout(5000) {
            // Loops until approvedResult leaves null, yielding and running queued main-looper work
            // on each pass.
            while (viewModel.approvedResult.value == null) {
                yield()
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals(true, viewModel.approvedResult.value)
        assertEquals("COMPLETE", customer.pendingAuthorisations.single().decision)
        // Approval is expected to clear the visited entry that start-up added.
        assertEquals(emptyList<String>(), stored.value.visitedAuthorizations)
    }
}
