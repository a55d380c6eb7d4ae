package app.auth3

import account.timeline.AccountTimeline
import account.timeline.AccountTimelinePaginationEntity
import account.timeline.AccountTransaction

/**
 * The account's timeline from the back end: a page of transactions and activities, the last
 * month, the next page of a pagination, and the pending transactions.
 */
interface TimelineRepository {
    suspend fun fetchTimeline(
        accountId: Long,
        pageSize: Int = 50,
        financialTrxId: Long? = null,
        loggedActivityId: Long? = null,
        lastMonthNumber: Int? = null
    ): AccountTimeline

    suspend fun loadLastMonth(accountId: Long): AccountTimeline

    suspend fun loadPending(): List<AccountTransaction>

    suspend fun loadPage(page: AccountTimelinePaginationEntity): AccountTimeline
}
