/*
 * Runs FactoryModule's FetchTimelineDataUseCase against a fake back end and a Room-backed
 * TimelineRepositoryImpl, which serves as the PendingTransactionSaver and is read back afterwards.
 * The fake returns two transactions and one activity on the first call and empty pages after that,
 * and records the arguments of every call. The test checks the cursors the pages were asked with
 * and how the items were stored by month.
 */
package app.di.factories

import account.timeline.AccountActivity
import account.timeline.AccountTimeline
import account.timeline.AccountTimelinePaginationEntity
import account.timeline.AccountTransaction
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth3.TimelineRepository
import app.domain.timeline.FetchTimelineDataUseCase
import app.mapping3.HeaderMapper
import app.mapping3.ProfileMapper
import app.mapping3.ReportMapper
import app.session.LongFetcher
import app.timeline.repository.TimelineRepositoryImpl
import dispatchers.DefaultDispatcherProvider
import domain.PendingTransactionSaver
import jaja.co.uk.data.database.room.AppDatabase
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The timeline fetch: pages from the back end until one comes back empty, stored by month. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FactoryModuleTest {
    /**
     * A named Room database that is closed in tearDown.
     */
    private val database = Room.databaseBuilder(
        ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "timeline_fetch_test"
    ).build()
    /**
     * The arguments of each fetchTimeline call, in call order.
     */
    private val requests = mutableListOf<List<Any?>>()

    @After
    fun tearDown() {
        stopKoin()
        // Closed after Koin stops, once nothing resolved from Koin uses it.
        database.close()
    }

    /**
     * Noon in the system zone, so the Date falls on day d in that zone.
     */
    private fun day(d: String) = Date.from(LocalDate.parse(d).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant())

    private fun transaction(id: Long, on: String) = AccountTransaction(
        id, 7, 9, AccountTransaction.Merchant("Grocer", null), AccountTransaction.Location("GB", "Leeds", "Market St"), 0,
        "TRX", "Grocer", null, "PURCHASE", "D", "GBP", "12.50", "GBP", "12.50", "GBP", "12.50", "****1234", 3, null,
        listOf("food"), null, 0.0, null, day(on), null, "P", null, 0.5, null
    )

    private val backend = object : TimelineRepository {
        override suspend fun fetchTimeline(
            accountId: Long, pageSize: Int, financialTrxId: Long?, loggedActivityId: Long?, lastMonthNumber: Int?
        ): AccountTimeline {
            requests += listOf(accountId, pageSize, financialTrxId, loggedActivityId, lastMonthNumber)
            // Only the first call returns items; every later call returns an empty page, which
            // ends the paging.
            return if (requests.size > 1) AccountTimeline(emptyList(), emptyList()) else AccountTimeline(
                listOf(transaction(2, "2026-03-02"), transaction(1, "2026-02-27")),
                listOf(AccountActivity(5, 7, 9, 50, "Limit changed", "Now £1,200", day("2026-03-03"), "L", null, null, null))
            )
        }

        // These throw, so the test fails if the use case calls them.
        override suspend fun loadLastMonth(accountId: Long) = error("not used")
        override suspend fun loadPending() = error("not used")
        override suspend fun loadPage(page: AccountTimelinePaginationEntity) = error("not used")
    }

    @Test
    fun pagesUntilEmptyAndStoresEachMonth() = runBlocking {
        val store = TimelineRepositoryImpl(database.getTimelineDao(), DefaultDispatcherProvider(), HeaderMapper(), ReportMapper, ProfileMapper)
        startKoin {
            modules(FactoryModule, module {
                single<PendingTransactionSaver> { store }
                // Every user gets the timestamp 7.
                single<LongFetcher> { object : LongFetcher { override suspend fun fetchTimestamp(userId: String) = 7L } }
                single<TimelineRepository> { backend }
            })
        }

        // Waits for the first emission, after the pages have been fetched and stored.
        GlobalContext.get().get<FetchTimelineDataUseCase>().execute().first()

        // Worked: the first request has no cursor; the second carries 2 and 50 from the first
        // page's transaction and activity. Page size is 500 both times, and the empty second page
        // stops the paging at two requests.
        assertEquals("[[7, 500, null, null, null], [7, 500, 2, 50, null]]", requests.toString())
        // Transaction 1 (27 Feb) makes the February header; transaction 2 (2 Mar) and the activity
        // (3 Mar) share March. Sorted because the header order is not asserted.
        assertEquals(listOf("2026-02-01", "2026-03-01"), store.getAllHeaders().first().map { it.dateId }.sorted())
        // Only transaction 2 is in March; transaction 1 stays under February.
        assertEquals(listOf(2L), store.getTransactionsById("2026-03-01").first().map { it.id })
        // The activity is stored under March with its heading.
        assertEquals(listOf("Limit changed"), store.getActivitiesById("2026-03-01").first().map { it.header })
    }
}
