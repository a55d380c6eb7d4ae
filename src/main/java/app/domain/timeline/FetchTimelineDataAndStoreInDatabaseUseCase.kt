/*
 * Downloads the card timeline page by page and saves each page locally, inside a cold Flow that
 * emits once when paging ends. execute reads the agreement timestamp and the newest stored
 * transaction and activity, then calls fetchPage repeatedly until a page holds no transactions and
 * no activities. Each later request uses the first items of the previous page as cursors.
 * storeTimelineItems writes a page's transactions, one header per calendar month, and its
 * activities.
 */
package app.domain.timeline

import account.timeline.AccountActivity
import account.timeline.AccountTransaction
import app.auth3.TimelineRepository
import app.session.LongFetcher
import app.timeline.TimelineHeader
import dates.toLocalDate
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import domain.PendingTransactionSaver

class FetchTimelineDataAndStoreInDatabaseUseCase(private val timelineStore: PendingTransactionSaver,
    private val agreementRepository: LongFetcher,
                               private val timelineApi: TimelineRepository){

    /**
     * Page size is fixed at 500; a null transaction or activity sends a null id for that cursor.
     */
    private suspend fun fetchPage(
            dataExpiry: Long,
            lastTransaction: AccountTransaction?,
            lastActivity: AccountActivity?,
            expectedPage: Int?
    ) = timelineApi.fetchTimeline(
        dataExpiry,
        500,
        lastTransaction?.id,
        lastActivity?.loggedActivityId,
        expectedPage
    )

    fun execute(): Flow<Unit> = flow {
        val dataExpiry = agreementRepository.fetchTimestamp("Credit Card agreement")
        val latestTransaction = timelineStore.getLastTransaction()
        // The page number is 1 when a transaction is already stored and null otherwise, and it
        // stays the same for every request in the loop.
        val expectedPageNo = latestTransaction.let { pending -> if (pending !== null) 1 else null }
        val latestActivity = timelineStore.getLastActivity()

        var nextPage = fetchPage(dataExpiry, latestTransaction, latestActivity, expectedPageNo)

        // Keep paging until the API returns neither transactions nor activities
        while (nextPage.financialTransactions.isNotEmpty() || nextPage.loggedActivities.isNotEmpty()) {
            storeTimelineItems(
                    nextPage.financialTransactions,
                    nextPage.loggedActivities
            )

            // An empty list gives a null cursor for that kind of item.
            nextPage = fetchPage(
                dataExpiry,
                nextPage.financialTransactions.firstOrNull(),
                nextPage.loggedActivities.firstOrNull(),
                expectedPageNo
            )
        }

        Logger.debug("timeline data is empty")
        // Collectors receive this only after every page has been stored.
        emit(Unit)
    }

    suspend fun storeTimelineItems(transactions: List<AccountTransaction>,
                                                activities: List<AccountActivity>) {

        // groupBy keeps first-seen order, so sorting sets the header order; items dated the 3rd
        // and 20th of one month share a single key, that month's first day.
        val timelineData = (transactions + activities).sortedWith(AscendingComparator<Any>())
        // One header per month that has timeline items
        val timelineHeaders = timelineData.groupBy { it.timestamp.toLocalDate().withDayOfMonth(1) }
            .keys

        if (transactions.isNotEmpty()) timelineStore.insertTransactions(transactions)
        if (timelineHeaders.isNotEmpty()) {
            // Each header uses the month's first day both as its text and as its date.
            timelineStore.insertHeaders(timelineHeaders.mapTo(ArrayList()) { TimelineHeader(it.toString(), it) })
        }
        if(activities.isNotEmpty()) timelineStore.insertActivities(activities)
    }
}
