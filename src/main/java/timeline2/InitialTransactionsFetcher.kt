package timeline2

import account.timeline.AccountTransaction
import app.auth3.TimelineRepository
import app.session.LongFetcher
import datasource.AccountDataSource
import domain.sync.ItemFetcher
import k0.s1_2
import result.Result
import t60.a0_2

class FetchInitialTransactionsInteractorImpl(
    private val store: AccountDataSource,
    private val agreementIds: LongFetcher,
    private val transactionRepository: TimelineRepository,
) : ItemFetcher {

    override suspend fun fetch(): Result<List<AccountTransaction>, Unit> {

        val agreementId = agreementIds.fetchTimestamp("Credit Card agreement")

        // A missing store entry counts as not fully loaded, so it leads to a network fetch.
        val hasLoadedAll = store[agreementId]?.allLoaded == true

        // A fully loaded entry returns Success with no fetch. Otherwise the fetched, sorted list
        // is carried in the Failure branch.
        return if (hasLoadedAll) Result.Success(Unit) else Result.Failure(fetchTransactions(agreementId))
    }

    suspend fun fetchTransactions(agreementId: Long): List<AccountTransaction> {

        // Every call goes to the repository, and nothing here caches or writes the fetched
        // transactions back into the store.
        val transactions = transactionRepository.fetchTimeline(agreementId).financialTransactions

        return a0_2.I0(transactions, TransactionDateComparator())
    }

    // Orders transactions by originator date, newest first
    class TransactionDateComparator : Comparator<AccountTransaction> {
        override fun compare(o1: AccountTransaction, o2: AccountTransaction): Int =
            s1_2.e(o2.originatorDateTimeValue, o1.originatorDateTimeValue)
    }
}
