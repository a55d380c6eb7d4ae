/*
 * Checks ReceivedRepaymentsViewModel as RepaymentModules builds it. Global Koin supplies
 * unconfined dispatchers and fakes for the fetchers and the direct debit status. The combined
 * stream pairs the repayment summary with a direct debit. So the test first sets a summary while
 * no direct debit exists and expects nothing, then runs both loads and expects the pair and the
 * repayments list.
 */
package app.received.repayments

import android.app.Application
import android.os.Looper
import app.account.model.DirectDebit
import app.account.model.ReceivedRepayments
import app.account.model.ReceivedTransaction
import app.account.model.RepaymentInfo
import app.di.repayment.RepaymentModules
import app.directdebit2.StatusRepository
import app.domain.flows.CardsFetcher
import app.domain.flows.SettingsFetcher
import dispatchers.DispatcherProvider
import ixvavik.ErrorMessageResolver
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The received-repayments screen's data: the summary paired with the direct debit, and the repayments list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceivedRepaymentsViewModelTest {
    /**
     * startKoin refuses to start a second global context, so it is stopped after each test.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    private val info = RepaymentInfo(120.0, 80.0, null, 80.0, 25.0, null, 25.0, 30.0, 120.0, 1)
    private val directDebit = DirectDebit(7, null, DirectDebit.BankDetails("A Holder", "12345678", "112233"), "S", Date())
    private val repayments = ReceivedRepayments(30.0, listOf(
        ReceivedTransaction(1, 1, 7, "Payment", Date(), Date(), "C", "GBP", 30.0, "PENDING", Date())
    ))
    /**
     * Starts null and observeStatus filters nulls out, so the status flow stays silent until the
     * fake's update stores the direct debit.
     */
    private val stored = MutableStateFlow<DirectDebit?>(null)

    @Test
    fun theSummaryIsShownOnlyWithTheDirectDebitAndTheListComesFromTheBackEnd() = runBlocking {
        val viewModel = startKoin {
            modules(RepaymentModules.repaymentModule, module {
                single<DispatcherProvider> {
                    object : DispatcherProvider {
                        override fun main() = Dispatchers.Unconfined
                        override fun io() = Dispatchers.Unconfined
                    }
                }
                single<ErrorMessageResolver> {
                    object : ErrorMessageResolver {
                        /**
                         * Error codes come back unchanged as their own messages.
                         */
                        override fun getErrorMessage(code: String) = code
                    }
                }
                // CardsFetcher is the only fake that returns the repayments list, so the list
                // asserted at the end must come from it.
                single<CardsFetcher> { object : CardsFetcher { override suspend fun fetch() = repayments } }
                single<SettingsFetcher> { object : SettingsFetcher { override suspend fun fetch() = info } }
                single<StatusRepository> {
                    object : StatusRepository {
                        /**
                         * update ignores its flag, stores the direct debit for observeStatus and
                         * returns it.
                         */
                        override suspend fun update(z: Boolean): DirectDebit = directDebit.also { stored.value = it }
                        override fun observeStatus() = stored.filterNotNull()
                    }
                }
            })
        }.koin.get<ReceivedRepaymentsViewModel>()
        val shown = mutableListOf<Pair<RepaymentInfo, DirectDebit>>()
        viewModel.combinedRepayments.observeForever { shown += it }

        // Setting the summary directly must not produce a pair while the status flow has not yet
        // emitted.
        viewModel.summaryLiveData.value = info
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), shown)

        viewModel.loadRepaymentInfo()
        viewModel.loadReceivedRepayments()
        shadowOf(Looper.getMainLooper()).idle()
        // The pair can only appear once the fake's update has run, so one of the two loads must
        // have called it.
        assertEquals(info to directDebit, shown.last())
        assertEquals(repayments, viewModel.receivedRepaymentsLiveData.value)
    }
}
