/*
 * Exercises TimelineRepositoryImpl over a Room AppDatabase. Headers, transactions and activities
 * are inserted, then read back by month key, written as the first of the month. Transactions are
 * filed under the month of their date, and within a month the newest comes first.
 * deleteAndInsertNewPendingTransactions is expected to drop the stored pending transaction and
 * store only the pending entries of its list. All transactions must then come back newest first,
 * with that pending one as the last transaction.
 */
package app.timeline.repository

import account.timeline.AccountActivity
import account.timeline.AccountTransaction
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.mapping3.HeaderMapper
import app.mapping3.ProfileMapper
import app.mapping3.ReportMapper
import app.timeline.TimelineHeader
import dispatchers.DefaultDispatcherProvider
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimelineRepositoryImplTest {
    /**
     * A database named for this test, shut by close after each test.
     */
    private val database = Room.databaseBuilder(
        ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "timeline_repository_test"
    ).build()

    @After
    fun close() = database.close()

    /**
     * Noon in the system zone keeps each instant well inside its calendar day.
     */
    private fun day(d: String) = Date.from(LocalDate.parse(d).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant())

    /**
     * Only id, date and entity type vary; TRX_PENDING marks the pending ones here.
     */
    private fun transaction(id: Long, on: String, entityType: String = "TRX") = AccountTransaction(
        id, 7, 9, AccountTransaction.Merchant("Grocer", null), AccountTransaction.Location("GB", "Leeds", "Market St"), 0,
        entityType, "Grocer", null, "PURCHASE", "D", "GBP", "12.50", "GBP", "12.50", "GBP", "12.50", "****1234", 3, null,
        listOf("food"), null, 0.0, null, day(on), null, "P", null, 0.5, null
    )

    @Test
    fun timelineIsStoredByMonthAndPendingOnesAreReplaced() = runBlocking {
        val store = TimelineRepositoryImpl(database.getTimelineDao(), DefaultDispatcherProvider(), HeaderMapper(), ReportMapper, ProfileMapper)
        store.insertHeaders(arrayListOf(TimelineHeader("2026-03-01", LocalDate.parse("2026-03-01"))))
        store.insertTransactions(listOf(transaction(1, "2026-02-27"), transaction(2, "2026-03-02"), transaction(3, "2026-03-04", "TRX_PENDING")))
        store.insertActivities(listOf(AccountActivity(5, 7, 9, 50, "Limit changed", "Now £1,200", day("2026-03-03"), "L", null, null, null)))

        assertEquals(listOf(LocalDate.parse("2026-03-01")), store.getAllHeaders().first().map { it.date })
        // Transactions 2 and 3 fall in March and come back newest first; transaction 1, dated 27
        // February, sits under the February key.
        assertEquals(listOf(3L, 2L), store.getTransactionsById("2026-03-01").first().map { it.id })
        assertEquals(listOf("Market St"), store.getTransactionsById("2026-02-01").first().map { it.location?.location })
        assertEquals(listOf("Limit changed"), store.getActivitiesById("2026-03-01").first().map { it.header })

        store.deleteAndInsertNewPendingTransactions(listOf(transaction(4, "2026-03-05", "TRX_PENDING"), transaction(6, "2026-03-05")))

        // Pending 3 is gone and pending 4 is added, while TRX 6 from the same call is not stored,
        // leaving 4, 2, 1 newest first.
        assertEquals(listOf(4L, 2L, 1L), store.getAllTransactions().first().map { it.id })
        assertEquals(4L, store.getLastTransaction()?.id)
    }
}
