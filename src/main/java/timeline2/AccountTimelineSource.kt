package timeline2

import account.timeline.AccountActivity
import datasource.AccountStore
import domain.sync.ItemSource
import kotlinx.coroutines.flow.Flow

/** The stored account activities, in the store's own order, for the timeline. */
class AccountTimelineSource(private val accountStore: AccountStore) : ItemSource {
    override fun observeItems(): Flow<List<AccountActivity>> = accountStore.observeAll(accountStore.getSortOrders())
}
