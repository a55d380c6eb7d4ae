/*
 * Checks that TransferCashbackViewModel's transfer-all option moves the whole cashback balance on
 * the local back end. The view model is built over one CashbackApiImpl, shared by the use case and
 * the repository, and a tracker that records event names. waitFor idles the main looper until the
 * balance has loaded and then until the transfer result arrives. The test then checks the result,
 * the balance the back end has left and the tracked events.
 */
package app.cashback.transfer

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import app.api.impl.CashbackApiImpl
import cashback.CashbackRepository
import cashback.TransferCashbackUseCase
import config.BackendClients
import dispatchers.DefaultDispatcherProvider
import kotlinx.coroutines.runBlocking
import ledger.LedgerRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import result.Result
import retrofit2.create

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransferCashbackViewModelTest {

    private val clients = BackendClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun transferringAllMovesTheWholeCashbackBalance() {
        runBlocking { clients.logIn() }
        val api = CashbackApiImpl(clients.client("core-customer-agreement").create(), clients.client("timeline").create(), clients.runner)
        val tracked = mutableListOf<String>()
        val tracker = object : AnalyticsTracker { override fun track(event: AnalyticsEvent2) { tracked += event.name() } }
        val viewModel = TransferCashbackViewModel(TransferCashbackUseCase(api), CashbackRepository(api), LedgerRepository(tracker), DefaultDispatcherProvider())
        // The balance the back end starts with. The transfer has to move all of it.
        val earned = clients.backend.state.customer.cashbackBalance

        // replayCache holds the last balance emitted, so this waits until the view model shows the
        // same balance the back end holds.
        waitFor { runBlocking { viewModel.balance.replayCache.firstOrNull() } == earned }
        viewModel.selectOption(TransferMode.TRANSFER_ALL)
        viewModel.transfer()
        waitFor { viewModel.result.value is Result.Success }

        // The result carries the earned balance and 0.0. For example, 12.5 earned gives
        // TransferCashbackResult(12.5, 0.0).
        assertEquals(Result.Success(TransferCashbackResult(earned, 0.0)), viewModel.result.value)
        // The balance is read back from the back end itself, with a 0.001 tolerance for double
        // comparison.
        assertEquals(0.0, runBlocking { api.getCashbackSummary().getAwardBalance() }, 0.001)
        assertEquals(listOf("cashback-transfer-success"), tracked)
    }

    /**
     * Polls every 10 ms for up to 10 s of wall-clock time and returns silently on timeout, which
     * leaves the assertions to fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }
}
