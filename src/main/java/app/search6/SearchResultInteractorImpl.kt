/*
 * Supplies search results as a flow: filtering goes straight to the filter, and observing reads
 * the stored search items and passes them, with a computed time window, to the data source.
 */
package app.search6

import account.timeline.AccountTransaction
import app.search.recent.SearchResultMapper
import app.search3.RecentSearchFilter
import app.search5.SearchRange
import datasource.CustomerAddressDataSource
import jaja.co.uk.domain.entity.RecentSearch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchResultInteractorImpl(
    private val repository: CustomerAddressDataSource,
    private val mapper: RecentSearchFilter
) : SearchResultMapper {
    override fun mapToEntities(
        searchResults: List<AccountTransaction>,
        recentSearch: RecentSearch?
    ) = mapper.filterTransactions(searchResults, recentSearch)

    override fun observeResults(
        recentSearch: RecentSearch?, dateRange: SearchRange?
    ): Flow<List<AccountTransaction>> = when {
        // No saved search gives one empty list instead of a query.
        recentSearch == null -> flow { emit(emptyList()) }
        else -> {
            val recentSearches = repository.getSearchItems()
            // The end is the start of the day after endDate, so endDate counts in full: 1–3 March
            // gives 1 Mar 00:00 to 4 Mar 00:00. Without endDate the window is one day, and without
            // startDate it is null.
            val range = dateRange?.startDate?.atStartOfDay()?.let { start ->
                val endOfRange = dateRange.endDate?.let { end ->
                    end.plusDays(1).atStartOfDay()
                } ?: start.plusDays(1)

                Pair(start, endOfRange)
            }
            repository.filterTransactionsByPeriod(recentSearch, recentSearches, range)
        }
    }
}
