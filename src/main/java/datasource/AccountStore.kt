package datasource

import account.timeline.AccountActivity
import store.RecentSearchItem
import store.Store

/**
 * The stored account activities (newest first).
 */
interface AccountStore : Store<AccountActivity, Long> {
    fun getSortOrders(): List<RecentSearchItem>
}
