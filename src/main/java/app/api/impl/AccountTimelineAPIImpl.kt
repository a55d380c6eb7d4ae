/*
 * Serves account timeline data and runs every request on the IO dispatcher. The full-parameter
 * fetch builds an AccountTimelineFetch helper around this repository and invokes it. Last-month
 * and paging loads are thin calls to that fetch with preset arguments. Pending transactions skip
 * the helper and go straight to the timeline API through the AsyncRunner.
 */
package app.api.impl

import account.timeline.AccountTimelinePaginationEntity
import dispatchers.DispatcherProvider
import app.auth3.TimelineRepository
import app.network.service.TimelineApi
import dispatch.AsyncRunner
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.withContext

class AccountTimelineAPIImpl(
    val timelineApi: TimelineApi,
    val transactor: AsyncRunner,
    private val dispatchers: DispatcherProvider
) : TimelineRepository {
    override suspend fun fetchTimeline(
        accountId: Long,
        pageSize: Int,
        financialTrxId: Long?,
        loggedActivityId: Long?,
        lastMonthNumber: Int?
    ) = withContext(dispatchers.io()) {
        // this@AccountTimelineAPIImpl is needed because plain this inside withContext is the
        // coroutine scope. Passing the repository lets the helper reach the public timelineApi and
        // transactor. Arguments are positional and follow the helper's order, not this
        // signature's.
        AccountTimelineFetch(
            this@AccountTimelineAPIImpl,
            accountId,
            financialTrxId,
            loggedActivityId,
            pageSize,
            lastMonthNumber
        )()
    }

    /**
     * The omitted arguments take the defaults declared on TimelineRepository, since an override
     * cannot declare its own.
     */
    override suspend fun loadLastMonth(accountId: Long) = fetchTimeline(
        accountId = accountId,
        lastMonthNumber = 1
    )

    override suspend fun loadPending() = withContext(dispatchers.io()) {
        transactor.execute { timelineApi.getPendingTransactions() }
    }

    /**
     * Continues from the earliest financial and logged-activity ids already loaded, asking for
     * 1000 items; lastMonthNumber falls back to the interface default.
     */
    override suspend fun loadPage(page: AccountTimelinePaginationEntity) =
        fetchTimeline(
            accountId = page.accountId,
            pageSize = 1000,
            financialTrxId = page.financialEarliestTrxIdLoaded,
            loggedActivityId = page.loggedActivityIdEarliestTrxIdLoaded
        )

    /**
     * Gson shape for a timeline query, keyed by the SerializedName names; eventId stays 99999L
     * unless a caller passes another value.
     */
    data class FetchTimeline(
        @SerializedName("accountId") private val accountId: Long,
        @SerializedName("financialTrxId") private val financialTrxId: Long?,
        @SerializedName("loggedActivityId") private val loggedActivityId: Long?,
        @SerializedName("eventId") private val eventId: Long = 99999L,
        @SerializedName("pageSize") private val pageSize: Int,
        @SerializedName("lastMonthNumber") private val lastMonthNumber: Int?,
    )
}
