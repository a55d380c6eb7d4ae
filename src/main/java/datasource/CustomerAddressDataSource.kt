package datasource

import account.timeline.AccountTransaction
import jaja.co.uk.domain.entity.RecentSearch
import kotlinx.coroutines.flow.Flow
import store.RecentSearchItem
import store.Store
import java.time.LocalDateTime
import java.util.Date

/**
 * The stored account transactions, keyed by their pending/final key, as the smart search reads
 * them.
 */
interface CustomerAddressDataSource : Store<AccountTransaction, String> {
    /** The order search results come in: newest first. */
    fun getSearchItems(): List<RecentSearchItem>

    /** Transactions with a merchant, location or tag that contains [query]. */
    fun observeTransactions(query: String): Flow<List<AccountTransaction>>

    /**
     * Transactions holding every criterion of [search], within [range] (start inclusive, end
     * exclusive) when one is given.
     */
    fun filterTransactionsByPeriod(
        search: RecentSearch,
        sortKeys: List<RecentSearchItem>,
        range: Pair<LocalDateTime, LocalDateTime>?
    ): Flow<List<AccountTransaction>>

    /** The date of the oldest stored transaction (where the date-range calendar starts), or null. */
    fun lastUpdatedAt(): Date?

    /** Stores a page of completed transactions fetched at [date], replacing those with the same key. */
    fun updateTransactions(transactions: List<AccountTransaction>, date: Date)

    /** Replaces the stored pending transactions with [newPendingTransactions]. */
    fun deleteAndInsertNewPendingTransactions(newPendingTransactions: List<AccountTransaction>)
}
