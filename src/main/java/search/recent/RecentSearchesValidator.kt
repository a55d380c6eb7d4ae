/*
 * Rewrites the stored recent searches so that each set of criteria appears once, keeping the first
 * search found for it, and stores at most count of them.
 */
package search.recent

import app.search3.SearchCleanup
import datasource.CustomerAccountDataSource
import jaja.co.uk.domain.entity.RecentSearch

public class RecentSearchesValidator(private val service: CustomerAccountDataSource) : SearchCleanup {
    override suspend fun removeDuplicates(count: Int) {
        val log = service.getRecentSearches()
        val searchItems = service.findAll(log)

        // Keep the first search for each set of criteria, then store at most [count] of them.
        val unique = mutableListOf<RecentSearch>()
        for (search in searchItems) {
            var existing: RecentSearch? = null
            for (it in unique) {
                if (search.criteriaIsEqual(it.criteria)) {
                    existing = it
                    break
                }
            }
            if (existing == null) unique.add(search)
        }
        // A count of zero leaves the store empty, and a negative count makes take throw before
        // anything is cleared.
        val updated = unique.take(count)
        service.clear()
        service.insertAll(updated)
    }
}
