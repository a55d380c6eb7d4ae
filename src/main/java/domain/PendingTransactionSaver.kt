/*
 * Contract of the local timeline store. Writes are suspend calls, reads of months, transactions
 * and activities come as Flows of lists, and the last-item reads suspend and return nullable
 * values.
 */
package domain

import account.timeline.AccountActivity
import account.timeline.AccountTransaction
import app.timeline.TimelineHeader
import kotlinx.coroutines.flow.Flow

/** The local timeline store: its months, transactions and logged activities. */
interface PendingTransactionSaver {
    suspend fun insertHeaders(headers: ArrayList<TimelineHeader>)

    fun getAllHeaders(): Flow<List<TimelineHeader>>

    suspend fun insertTransactions(transactions: List<AccountTransaction>)

    /**
     * Swaps the stored pending transactions for the new list in one call, unlike
     * insertTransactions, which only adds.
     */
    suspend fun deleteAndInsertNewPendingTransactions(newPendingTransactions: List<AccountTransaction>)

    fun getAllTransactions(): Flow<List<AccountTransaction>>

    fun getTransactionsById(id: String): Flow<List<AccountTransaction>>

    suspend fun insertActivities(activities: List<AccountActivity>)

    fun getAllActivities(): Flow<List<AccountActivity>>

    fun getActivitiesById(id: String): Flow<List<AccountActivity>>

    suspend fun getLastActivity(): AccountActivity?

    suspend fun getLastTransaction(): AccountTransaction?
}
