/*
 * Manages recent searches, saving or deleting them through the account data source right after
 * each change and mutating a passed search in place. It also turns transaction streams from the
 * address data source into criteria grouped by type. observeGrouped uses an unfiltered stream when
 * no search is active and a period-filtered one otherwise, and both wrappers pass each list to the
 * merger with the query and search.
 */
package app.search6

import datasource.CustomerAccountDataSource
import datasource.CustomerAddressDataSource
import jaja.co.uk.domain.entity.RecentSearch
import jaja.co.uk.domain.entity.SearchCriterion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.search3.RecentSearchMerger
import app.search.recent.RecentSearchRepository
import account.timeline.AccountTransaction
import java.util.UUID

class SearchInteractorImpl(
    private val recentSearchDao: CustomerAccountDataSource,
    private val searchRepository: CustomerAddressDataSource,
    private val resultMapper: RecentSearchMerger
) : RecentSearchRepository {

    override suspend fun findByQuery(query: String): RecentSearch? {
        // Returns null without saving when nothing matches or the display name is null or blank.
        // For example, the name "Cafe" creates and saves a new search holding one MERCHANT
        // criterion "Cafe".
        return searchRepository.get(query)?.run {
            displayName
                ?.takeIf { text -> text.isNotBlank() }
                ?.let { name ->
                    val criterion = SearchCriterion(name, SearchCriterion.CriterionType.MERCHANT)
                    setEntity(null, criterion)
                }
        }
    }

    override suspend fun setEntity(search: RecentSearch?, criterion: SearchCriterion): RecentSearch {
        // Starts a new search when none is given
        val result = search?.apply { addCriterion(criterion) }
            ?: RecentSearch(UUID.randomUUID().toString(), arrayListOf(criterion))

        recentSearchDao.save(result)
        return result
    }

    override suspend fun removeEntity(search: RecentSearch, criterion: SearchCriterion): RecentSearch? {
        // Removing the last criterion drops the whole search
        return if (!search.isLastCriterion()) {
            search.removeCriterion(criterion)
            recentSearchDao.save(search)
            search
        } else {
            recentSearchDao.delete(search.id)
            null
        }
    }

    override suspend fun save(search: RecentSearch) {
        recentSearchDao.save(search)
    }

    override suspend fun delete(search: RecentSearch) {
        recentSearchDao.delete(search.id)
    }

    override fun observeGrouped(
        query: String,
        search: RecentSearch?
    ): Flow<Map<SearchCriterion.CriterionType, List<SearchCriterion>>>
            = if (search == null) {
        UnfilteredQueryFlow(searchRepository.observeTransactions(query), query, search)
    } else {
        FilteredQueryFlow(
            searchRepository.filterTransactionsByPeriod(search, searchRepository.getSearchItems(), null), query, search
        )
    }

    /**
     * Inner so its collector can reach resultMapper. Each collect of this wrapper starts a new
     * collection of the upstream flow, and each list is merged and emitted before the next is
     * taken.
     */
    inner class UnfilteredQueryFlow(
        private val flow: Flow<List<AccountTransaction>>,
        private val query: String,
        private val search: RecentSearch?
    ) : Flow<Map<SearchCriterion.CriterionType, List<SearchCriterion>>> {

        override suspend fun collect(
            collector: FlowCollector<Map<SearchCriterion.CriterionType, List<SearchCriterion>>>
        )
                = flow.collect(UnfilteredQueryCollector(collector, query, search))

        inner class UnfilteredQueryCollector(
            private val collector: FlowCollector<Map<SearchCriterion.CriterionType, List<SearchCriterion>>>,
            private val query: String,
            private val search: RecentSearch?
        ) : FlowCollector<List<AccountTransaction>> {

            override suspend fun emit(value: List<AccountTransaction>)
                    = collector.emit(resultMapper.merge(value, query, search))
        }
    }

    /**
     * Same mapping as the unfiltered wrapper, but here the search is the active one, so merge
     * receives it non-null.
     */
    inner class FilteredQueryFlow(
        private val flow: Flow<List<AccountTransaction>>,
        private val query: String,
        private val search: RecentSearch?
    ) : Flow<Map<SearchCriterion.CriterionType, List<SearchCriterion>>> {

        override suspend fun collect(
            collector: FlowCollector<Map<SearchCriterion.CriterionType, List<SearchCriterion>>>
        )
                = flow.collect(FilteredQueryCollector(collector, query, search))

        inner class FilteredQueryCollector(
            private val collector: FlowCollector<Map<SearchCriterion.CriterionType, List<SearchCriterion>>>,
            private val query: String,
            private val search: RecentSearch?
        ) : FlowCollector<List<AccountTransaction>> {

            override suspend fun emit(value: List<AccountTransaction>)
                    = collector.emit(resultMapper.merge(value, query, search))
        }
    }
}
