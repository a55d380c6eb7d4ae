/*
 * Fetches one page of an account's timeline by building a FetchTimeline request from the
 * constructor values and running it through the API's transactor.
 */
package app.api.impl

internal class AccountTimelineFetch(
  private val api: AccountTimelineAPIImpl,
  private val accountId: Long,
  private val startDate: Long?,
  private val endDate: Long?,
  private val pageSize: Int,
  private val pageOffset: Int?,
) {
  suspend operator fun invoke() =
    api.transactor.execute {
      this.api.timelineApi.getMobileTimeline(
        AccountTimelineAPIImpl.FetchTimeline(
          accountId = accountId, financialTrxId = startDate, loggedActivityId = endDate,
          pageSize = pageSize, lastMonthNumber = pageOffset
        )
      )

    }

}
