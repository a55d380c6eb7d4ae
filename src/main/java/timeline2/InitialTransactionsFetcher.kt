/*
 * Decides whether the credit card timeline still needs its first load. It looks up the agreement
 * id and checks the stored initialLoadingCompleted flag. Only when that flag is not true does it
 * fetch the transactions from the repository, sorted newest first.
 */
package timeline2

import account.timeline.AccountTransaction
import app.auth3.TimelineRepository
import app.session.LongFetcher
import datasource.AccountDataSource
import domain.sync.ItemFetcher
import app.result.Result

class FetchInitialTransactionsInteractorImpl(
    private val store: AccountDataSource,
    private val agreementIds: LongFetcher,
    private val transactionRepository: TimelineRepository,
) : ItemFetcher {

    override suspend fun fetchItems(): Result<List<AccountTransaction>, Unit> {

        // The agreement id from fetchTimestamp keys both the store lookup and the repository call.
        val agreementId = agreementIds.fetchTimestamp("Credit Card agreement")

        // A missing store entry or a flag that is not true counts as not yet loaded.
        val hasLoadedAll = store[agreementId]?.initialLoadingCompleted == true

        return if (hasLoadedAll) Result.Success(Unit) else Result.Failure(fetchTransactions(agreementId))
    }

    suspend fun fetchTransactions(agreementId: Long): List<AccountTransaction> {

        val transactions = transactionRepository.fetchTimeline(agreementId).financialTransactions

        return transactions.sortedWith(TransactionDateComparator())
    }

    // Orders transactions by originator date, newest first
    class TransactionDateComparator : Comparator<AccountTransaction> {
        /**
         * The arguments are swapped to give descending order, so dates 1, 3, 2 sort as 3, 2, 1,
         * and because sortedWith is stable, equal dates keep the repository's order.
         */
        override fun compare(o1: AccountTransaction, o2: AccountTransaction): Int =
            compareValues(o2.originatorDateTimeValue, o1.originatorDateTimeValue)
    }
}
