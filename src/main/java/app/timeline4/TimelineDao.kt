/*
 * Declares storage for the timeline: Flow streams of headers, activities and transactions that can
 * be filtered by monthId, one-shot suspend loads of the latest activity or transaction, and
 * suspend batch inserts. TimelineDaoDefaults adds a replace step that runs a pending-row delete
 * before the insert.
 */
package app.timeline4

import kotlinx.coroutines.flow.Flow
import dto.TimelineHeaderDto
import dto.TimelineItemDto
import dto.TransactionDto

interface TimelineDao {
    fun observeSummaries(): Flow<List<TimelineHeaderDto>>

    fun observeMonths(): Flow<List<TimelineItemDto>>

    suspend fun loadLatestMonth(): TimelineItemDto?

    fun observeTransactions(): Flow<List<TransactionDto>>

    suspend fun loadLatestTransaction(): TransactionDto?

    suspend fun insertMonths(items: List<TimelineItemDto>)

    suspend fun insertSummaries(items: List<TimelineHeaderDto>)

    suspend fun insertTransactions(items: List<TransactionDto>)

    suspend fun replacePendingTransactions(items: ArrayList<TransactionDto>)

    fun observeMonthsByAccount(monthId: String): Flow<List<TimelineItemDto>>

    fun observeTransactionsByAccount(monthId: String): Flow<List<TransactionDto>>

    object TimelineDaoDefaults {
        // Takes the concrete TimelineDatabase rather than TimelineDao because
        // deletePendingTransactions is declared only on that class.
        suspend fun replaceAllTransactions(dao: TimelineDatabase, items: List<TransactionDto>) {
            // Pending rows are dropped before the new set is written.
            dao.deletePendingTransactions()
            dao.insertTransactions(items)
        }
    }
}
