package smartsearch

import jaja.co.uk.domain.entity.RecentSearch
import jaja.co.uk.domain.entity.SearchCriterion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The grouped criteria found for the query (null when nothing is searched) and the recent searches.
typealias SearchState = Pair<Map<SearchCriterion.CriterionType, List<SearchCriterion>>?, List<RecentSearch>>

// Pairs each value of the results flow with the recent searches it was searched alongside.
internal class SearchResultsFlow(
    private val results: Flow<Map<SearchCriterion.CriterionType, List<SearchCriterion>>?>,
    private val recentSearches: List<RecentSearch>
) : Flow<SearchState> {

    override suspend fun collect(collector: FlowCollector<SearchState>) {
        results.collect { collector.emit(it to recentSearches) }
    }
}
