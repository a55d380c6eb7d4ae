package account.timeline

/**
 * How far back the timeline of an account has been loaded: the earliest transaction and activity
 * ids loaded so far, and whether the first full load is done.
 */
data class AccountTimelinePaginationEntity(
    val accountId: Long,
    var financialEarliestTrxIdLoaded: Long,
    var loggedActivityIdEarliestTrxIdLoaded: Long,
    var initialLoadingCompleted: Boolean
)
