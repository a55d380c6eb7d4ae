package app.faq.usecase

import app.config3.FaqRecentSearch
import kotlinx.coroutines.flow.Flow

/** The customer's recent FAQ searches. */
interface FaqRecentSearchesInteractor {
    fun observeRecentSearches(): Flow<List<FaqRecentSearch>>

    suspend fun saveSearch(query: String): FaqRecentSearch

    suspend fun clearSearches()

    fun createSearch(query: String): FaqRecentSearch

    /** The recent searches, as the recent-searches screen reads them. */
    fun getSearches(): Flow<List<FaqRecentSearch>> = observeRecentSearches()

    /** Forgets every recent search. */
    suspend fun clearAll() = clearSearches()
}
