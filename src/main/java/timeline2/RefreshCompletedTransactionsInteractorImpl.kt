/*
 * Pages through the timeline repository to copy completed financial transactions and logged
 * activities into local stores. refresh() looks up a Long under a fixed key, takes the current
 * date, and hands both to loadPage. loadPage reads the saved pagination state for that Long (or
 * starts a fresh one), loads a page, stores its contents, moves the state forward, saves it and
 * calls itself again. An empty page ends the loop and marks initial loading as completed.
 */
package timeline2

import app.clock.DateSource
import account.timeline.AccountTimeline
import account.timeline.AccountTimelinePaginationEntity
import app.auth3.TimelineRepository
import app.session.LongFetcher
import datasource.AccountDataSource
import datasource.AccountStore
import datasource.CustomerAddressDataSource
import domain.sync.Refresher
import java.util.Date

class RefreshCompletedTransactionsInteractorImpl(
    private val timelineRepository: TimelineRepository,
    private val transactionStore: CustomerAddressDataSource,
    private val accountStore: AccountStore,
    private val pendingTransactionStore: AccountDataSource,
    private val agreementRepository: LongFetcher,
    private val clock: DateSource
) : Refresher {

  override suspend fun refresh() {
    // The date is read once, so every page written during one refresh gets the same date.
    loadPage(agreementRepository.fetchTimestamp("Credit Card agreement"), clock.now())
  }

  // Keeps requesting pages until one comes back with no transactions and no activities
  private suspend fun loadPage(accountId: Long, date: Date) {
    // With no saved state the request starts from ids 0 and 0, with loading not completed.
    val pagination = pendingTransactionStore.get(accountId) ?: AccountTimelinePaginationEntity(
            accountId, 0L, 0L, false
    )

    val timelineItems = timelineRepository.loadPage(pagination)

    if (timelineItems.financialTransactions.isEmpty() && timelineItems.loggedActivities.isEmpty()) {
      pagination.initialLoadingCompleted = true
      pendingTransactionStore.save(pagination)
      return
    }

    processUpdate(timelineItems, date)

    // maxByOrNull returns null on an empty list, so the stored id keeps its old value.
    timelineItems.financialTransactions.maxByOrNull { it.id }?.let {
      pagination.financialEarliestTrxIdLoaded = it.id
    }

    timelineItems.loggedActivities.maxByOrNull { it.loggedActivityId }?.let {
      pagination.loggedActivityIdEarliestTrxIdLoaded = it.loggedActivityId
    }

    // Progress is saved before recursing, so pages already stored are not requested again if a
    // later page fails.
    pendingTransactionStore.save(pagination)
    // Each further page adds one level of recursion.
    loadPage(accountId, date)
  }

  private suspend fun processUpdate(timelineResult: AccountTimeline, date: Date) {
    transactionStore.updateTransactions(
            timelineResult.financialTransactions, date
    )
    accountStore.insertAll(timelineResult.loggedActivities)
  }
}
