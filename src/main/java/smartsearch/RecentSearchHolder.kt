/*
 * Wraps one row of the recent-search list, either a header or a search, with whether it ends the
 * list.
 */
package smartsearch

import jaja.co.uk.domain.entity.RecentSearch

internal data class RecentSearchHolder(val type: ItemType, val isLast: Boolean) {
    sealed class ItemType {
        object Header : ItemType()
        class Item(val recentSearch: RecentSearch) : ItemType()
    }
}
