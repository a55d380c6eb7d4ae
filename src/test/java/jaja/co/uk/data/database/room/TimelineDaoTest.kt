/*
 * Runs Room's timeline DAO against a real database in the Robolectric context. Stored transactions
 * come back ordered by date, newest first, with their tags and city kept. Replacing pending
 * transactions removes only the rows of entity type TRX_PENDING.
 */
package jaja.co.uk.data.database.room

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import dto.TransactionDto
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
class TimelineDaoTest {
    private val database = Room.databaseBuilder(
        ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "app_main_database"
    ).build()

    @After
    fun close() = database.close()

    /**
     * The transactions differ only in id, entity type, date in epoch milliseconds and tags, and
     * every other field is fixed.
     */
    private fun transaction(id: Long, entityType: String, time: Long, tags: List<String> = emptyList()) = TransactionDto(
        id, "2024-05-01", 7, 9, "Grocer", null, "GB", "Leeds", null, 0, entityType, "Grocer", null,
        "PURCHASE", "D", "GBP", "12.50", "GBP", "12.50", "GBP", "12.50", "****1234", 3, null, tags,
        null, 0.0, null, Date(time), null, "P", null, 0.5, null
    )

    @Test
    fun storedTransactionsComeBackNewestFirst() = runBlocking {
        val dao = database.getTimelineDao()
        dao.insertTransactions(listOf(transaction(1, "TRX", 1_000, listOf("food")), transaction(2, "TRX", 2_000)))

        val stored = dao.observeTransactions().first()

        // Transaction 2's date, 2000, is later than transaction 1's, 1000, so transaction 2 comes
        // first and stored[1] is the tagged one.
        assertEquals(listOf(2L, 1L), stored.map { it.id })
        assertEquals(listOf("food"), stored[1].tags)
        assertEquals("Leeds", stored[1].city)
        assertEquals(2L, dao.loadLatestTransaction()?.id)
    }

    @Test
    fun newPendingTransactionsReplaceOnlyThePendingOnes() = runBlocking {
        val dao = database.getTimelineDao()
        dao.insertTransactions(listOf(transaction(1, "TRX", 1_000), transaction(2, "TRX_PENDING", 2_000)))

        dao.replacePendingTransactions(arrayListOf(transaction(3, "TRX_PENDING", 3_000)))

        // Transaction 2, the only pending row, is gone, so transaction 3 at 3000 comes first and
        // the TRX row 1 at 1000 follows it.
        assertEquals(listOf(3L, 1L), dao.observeTransactions().first().map { it.id })
    }
}
