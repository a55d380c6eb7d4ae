package datasource

import app.config3.FaqRecentSearch
import store.RecentSearchItem
import store.Store

/**
 * The stored recent FAQ searches.
 */
interface FaqSearchDataSource : Store<FaqRecentSearch, String> {
    fun getSortOrders(): List<RecentSearchItem>

    /** The stored search with this query text, or null. */
    fun searchByQuery(query: String): Any?
}
