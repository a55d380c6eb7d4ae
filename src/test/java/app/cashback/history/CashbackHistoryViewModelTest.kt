/*
 * Checks how CashbackHistoryViewModel groups the cashback history from the local back end. After
 * logging in, the test builds a CashbackApiImpl over the core-customer-agreement and timeline
 * clients and reads the same history directly through api.cashbackHistory(). It then compares the
 * view model's buckets with groups worked out from that history. The view model loads
 * asynchronously, so the test idles the main looper for up to 10 seconds until its state is
 * Success.
 */
package app.cashback.history

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import app.api.impl.CashbackApiImpl
import app.cashback3.PendingBalanceSource
import contracts.AgreementProvider
import app.model2.CashbackEntry
import app.model2.TypeBucket
import chat.ChatRepository
import config.BackendClients
import dispatchers.DefaultDispatcherProvider
import kotlinx.coroutines.runBlocking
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
class CashbackHistoryViewModelTest {

    private val clients = BackendClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun monthsAreGroupedByYearAndListedUnderYearHeadersForAllTime() {
        runBlocking { clients.logIn() }
        val api = CashbackApiImpl(clients.client("core-customer-agreement").create(), clients.client("timeline").create(), clients.runner)
        val tracker = object : AnalyticsTracker { override fun track(event: AnalyticsEvent2) = Unit }
        val viewModel = CashbackHistoryViewModel(PendingBalanceSource(api), object : AgreementProvider { override fun getAgreement() = kotlinx.coroutines.flow.emptyFlow<agreement.Agreement?>() }, YearHeaders(), DefaultDispatcherProvider(), ChatRepository(tracker))
        val history = runBlocking { api.cashbackHistory() }

        // A 10 s wall-clock deadline. On timeout the cast below fails instead of the loop hanging.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.stateFlow.value !is Result.Success && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }

        val (total, buckets) = (viewModel.stateFlow.value as Result.Success).data
        assertEquals(history.total, total)
        // Distinct years keep the order of the entries. For example, entries dated 2024, 2024 and
        // 2023 give [2024, 2023].
        val years = history.content.map { it.getDate().year.toString() }.distinct()
        // The expected buckets are one Ungrouped bucket first, then one YearGroup per year, each
        // dated by the first entry of that year.
        assertEquals(listOf(TypeBucket.Grouping.Ungrouped) + years.map { y -> TypeBucket.Grouping.YearGroup(y, history.content.first { it.year == y }.getDate()) },
            buckets.map { it.type })
        val allTime = buckets.first().types
        // The all-time bucket holds one header per year plus every entry. With 3 entries over 2
        // years it holds 5 items and begins with a header.
        assertEquals(years.size + history.content.size, allTime.size)
        assertEquals(CashbackEntry.EntryType.HEADER, allTime.first().type)
        // The year buckets together hold as many items as there are entries.
        assertEquals(history.content.size, buckets.drop(1).sumOf { it.types.size })
    }
}
