package datasource

import account.timeline.AccountTimelinePaginationEntity
import store.Store

/**
 * The stored paging position of the account timeline.
 */
interface AccountDataSource : Store<AccountTimelinePaginationEntity, Long>
