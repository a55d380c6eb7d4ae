/*
 * Stores account transactions through the Realm base repository and answers the data-source
 * queries by reading or observing all rows and filtering them in memory. Each emission of an
 * observed list is filtered again, so results follow later inserts and deletes.
 */
package app.repository

import account.timeline.AccountTransaction
import app.realm.BaseRealmRepository
import datasource.CustomerAddressDataSource
import jaja.co.uk.data.repositories.dto.AccountTransactionDTO
import jaja.co.uk.domain.entity.RecentSearch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import realm.mapping.RealmMapper
import store.RecentSearchItem
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

/**
 * Realm store of the account transactions keyed by uniqueId; the smart search filters them by
 * their merchant, location and tag labels.
 */
@Suppress("UNCHECKED_CAST")
class AccountTransactionRepository(
    primaryKeyField: String,
    dtoClass: Class<AccountTransactionDTO>,
    mapper: RealmMapper<*, *>,
    dispatcher: CoroutineDispatcher
) : BaseRealmRepository<AccountTransactionDTO, AccountTransaction, String>(
    primaryKeyField, dtoClass, mapper as RealmMapper<AccountTransactionDTO, AccountTransaction>, dispatcher),
    CustomerAddressDataSource {

    override fun getSearchItems() = listOf(RecentSearchItem("originatorDateTime", RecentSearchItem.SortDirection.DESC))

    /**
     * A transaction passes if at least one label matches query; one with no labels never passes.
     */
    override fun observeTransactions(query: String): Flow<List<AccountTransaction>> =
        observeAll(getSearchItems()).map { transactions ->
            transactions.filter { transaction -> transaction.labels.any { it.matches(query) } }
        }

    override fun filterTransactionsByPeriod(
        search: RecentSearch,
        sortKeys: List<RecentSearchItem>,
        range: Pair<LocalDateTime, LocalDateTime>?
    ): Flow<List<AccountTransaction>> =
        observeAll(sortKeys).map { transactions ->
            transactions.filter { transaction ->
                val labels = transaction.labels
                // The instant is read in the device's time zone, so a zone change can move a
                // transaction in or out of a range.
                val time = LocalDateTime.ofInstant(transaction.originatorDateTime.toInstant(), ZoneId.systemDefault())
                // Empty criteria pass every transaction; the range is half-open: with (1 March
                // 00:00, 1 April 00:00), 31 March 23:59 is kept and 1 April 00:00 is not.
                search.criteria.all { it in labels } &&
                    (range == null || (!time.isBefore(range.first) && time.isBefore(range.second)))
            }
        }

    /**
     * Ascending order puts the earliest originatorDateTime first; null when nothing is stored.
     */
    override fun lastUpdatedAt(): Date? =
        findAll(listOf(RecentSearchItem("originatorDateTime", RecentSearchItem.SortDirection.ASC)))
            .firstOrNull()?.originatorDateTime

    override fun updateTransactions(transactions: List<AccountTransaction>, date: Date) = insertAll(transactions)

    override fun deleteAndInsertNewPendingTransactions(newPendingTransactions: List<AccountTransaction>) {
        // Deleting before inserting keeps the new pending rows out of the delete; an empty list
        // just removes all pending transactions.
        deleteAll(findAll(emptyList()).filter { it.isPending })
        insertAll(newPendingTransactions)
    }
}
