/*
 * Keeps a bounded list of recent FAQ search queries in FaqSearchDataSource. Saving a query either
 * refreshes the stored entry for that query or creates a new one with a token id. Each save then
 * trims the store to MAX_RECENT_SEARCHES entries, following the data source's own sort order.
 */
package app.search

import app.config3.FaqRecentSearch
import datasource.FaqSearchDataSource
import app.faq.usecase.FaqRecentSearchesInteractor
import app.session.ExpiryProvider
import app.session.TokenProvider
import kotlinx.coroutines.flow.Flow

class FaqRecentSearchesInteractorImpl(
    private val searchRepository: FaqSearchDataSource,
    private val clock: ExpiryProvider,
    private val idProvider: TokenProvider
) : FaqRecentSearchesInteractor {

    override fun observeRecentSearches(): Flow<List<FaqRecentSearch>> {
        return searchRepository.observeAll(searchRepository.getSortOrders())
    }

    /**
     * An entry with the same query is re-saved with a new updatedAt rather than duplicated, and
     * trimming runs after the save so that entry is counted.
     */
    override suspend fun saveSearch(query: String): FaqRecentSearch {
        val saved = searchRepository.searchByQuery(query) as FaqRecentSearch?
        return if (saved == null) {
            val new = createSearch(query)
            searchRepository.save(new)
            new
        } else {
            saved.updatedAt = clock.getExpiryDate()
            searchRepository.save(saved)
            saved
        }.also { limitToMaxAllowedSearches() }
    }

    override suspend fun clearSearches() {
        searchRepository.clear()
    }

    override fun createSearch(query: String): FaqRecentSearch {
        return FaqRecentSearch(idProvider.token, query, clock.getExpiryDate())
    }

    /**
     * Example: with 12 stored entries, the first 10 in sort order are kept and the last 2 are
     * deleted.
     */
    suspend fun limitToMaxAllowedSearches() {
        val exists = searchRepository.findAll(searchRepository.getSortOrders())
        val size = exists.size

        if (size <= MAX_RECENT_SEARCHES) return

        // Keep only the first MAX_RECENT_SEARCHES entries of the stored order
        val filteredSearches = exists.take(MAX_RECENT_SEARCHES)
        searchRepository.deleteAll(exists - filteredSearches.toSet())
    }

    companion object {
        private const val MAX_RECENT_SEARCHES = 10
    }
}
