/*
 * Builds SmartSearchViewModel with in-memory collaborators: a repository that finds and groups
 * nothing, a store that emits one list holding a single empty recent search, a cleaner that
 * records being called, fixed expiry and token providers, and inline dispatchers. The test
 * observes searchState() and checks two things. Setting up the view model ran the cleaner, and
 * with no query the state pairs null results with the recent list.
 */
package smartsearch

import app.search.recent.RecentSearchCleaner
import app.search.recent.RecentSearchRepository
import app.search.recent.RecentSearchStore
import app.session.ExpiryProvider
import app.session.TokenProvider
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.entity.RecentSearch
import jaja.co.uk.domain.entity.SearchCriterion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmartSearchViewModelTest {

    /**
     * A single recent search with no criteria; the state is compared against this same list.
     */
    private val recent = listOf(RecentSearch("1", mutableListOf()))
    /**
     * Only cleaner.deleteAll sets this.
     */
    private var cleared = false

    private val repository = object : RecentSearchRepository {
        override suspend fun delete(recentSearch: RecentSearch) {}
        override suspend fun save(recentSearch: RecentSearch) {}
        override suspend fun findByQuery(str: String): RecentSearch? = null
        // Grouping always yields an empty map, so no suggestions come from typed text.
        override fun observeGrouped(str: String, recentSearch: RecentSearch?): Flow<Map<SearchCriterion.CriterionType, List<SearchCriterion>>> = flowOf(emptyMap())
        override suspend fun removeEntity(recentSearch: RecentSearch, searchCriterion: SearchCriterion): RecentSearch = recentSearch
        override suspend fun setEntity(recentSearch: RecentSearch, searchCriterion: SearchCriterion): RecentSearch = recentSearch
    }
    private val store = object : RecentSearchStore {
        override suspend fun clearAll() {}
        override fun observeRecentSearches(): Flow<List<RecentSearch>> = flowOf(recent)
    }
    private val cleaner = object : RecentSearchCleaner {
        override suspend fun deleteAll() { cleared = true }
    }
    /**
     * Unconfined dispatchers let flows collected by the view model deliver inline, so the state is
     * set before the assertions run.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun main() = Dispatchers.Unconfined
        override fun io() = Dispatchers.Unconfined
    }

    @Test
    fun emptyQueryShowsRecentSearchesWithoutResults() {
        val viewModel = SmartSearchViewModel(
            repository, store, cleaner,
            object : ExpiryProvider { override fun getExpiryDate() = Date() },
            object : TokenProvider { override fun getToken() = "t" },
            null, dispatchers
        )
        var state: SearchState? = null
        // The observer makes searchState active and keeps the last value it receives in `state`.
        viewModel.searchState().observeForever { state = it }

        // The test never calls deleteAll, so this is true only if the view model called the
        // cleaner while being built or first observed.
        assertTrue(cleared)
        // The state equals Pair(null, recent): no result part, and the recent searches as the
        // store emitted them.
        assertEquals(Pair(null, recent), state)
    }
}
