/*
 * getRecentSearches and getRecentSearchQuery both return getSortOrders unchanged.
 * observeRecentSearches and clearRecentSearches pass straight to the Store's observeAll and clear.
 */
package datasource

import jaja.co.uk.domain.entity.RecentSearch
import kotlinx.coroutines.flow.Flow
import store.RecentSearchItem
import store.Store

/**
 * The stored recent searches.
 */
interface CustomerAccountDataSource : Store<RecentSearch, String> {
    fun getSortOrders(): List<RecentSearchItem>

    fun getRecentSearches(): List<RecentSearchItem> = getSortOrders()

    fun getRecentSearchQuery(): List<RecentSearchItem> = getSortOrders()

    fun observeRecentSearches(sortKeys: List<RecentSearchItem>): Flow<List<RecentSearch>> = observeAll(sortKeys)

    fun clearRecentSearches() = clear()
}
