/*
 * Turns the labels of a list of transactions into search suggestions grouped by criterion type. It
 * first lets the injected RecentSearchFilter narrow the criteria against the current search. It
 * then keeps the criteria that match the query text, one copy each, in merchant, location and tag
 * buckets, and returns only the buckets that are not empty.
 */
package search.recent

import account.timeline.AccountTransaction
import app.search3.RecentSearchFilter
import app.search3.RecentSearchMerger
import jaja.co.uk.domain.entity.RecentSearch
import jaja.co.uk.domain.entity.SearchCriterion
import java.util.LinkedHashMap

internal class RecentSearchGrouper(private val filter: RecentSearchFilter) : RecentSearchMerger {
    override fun merge(
        transactions: List<AccountTransaction>,
        query: String,
        search: RecentSearch?,
    ): LinkedHashMap<SearchCriterion.CriterionType, MutableList<SearchCriterion>> {
        val filtered = filter.filterTransactions(transactions, search)
        val results = arrayOf(
            SearchCriterion.CriterionType.MERCHANT to mutableListOf<SearchCriterion>(),
            SearchCriterion.CriterionType.LOCATION to mutableListOf<SearchCriterion>(),
            SearchCriterion.CriterionType.TAG to mutableListOf<SearchCriterion>(),
        )
        // The sorted map orders its keys by the enum's declaration order, which sets the order of
        // groups in the returned map.
        val searchResults = sortedMapOf<SearchCriterion.CriterionType, MutableList<SearchCriterion>>().also {
            it.putAll(results)
        }

        // Merchant and location suggestions are skipped once the search already applies that type.
        val hasMerchantCriterion = search?.criterionApplied(SearchCriterion.CriterionType.MERCHANT) ?: false
        val hasLocationCriterion = search?.criterionApplied(SearchCriterion.CriterionType.LOCATION) ?: false
        for (criterion in filtered) {
            // Criterion types other than these three fall into the empty else branch and are
            // dropped.
            when (criterion.type) {
                SearchCriterion.CriterionType.MERCHANT -> {
                    // The !! relies on all three keys having been inserted into the map above.
                    val list = searchResults[SearchCriterion.CriterionType.MERCHANT]!!
                    // isAlreadyIn stops a criterion equal to one already in the bucket from being
                    // listed twice.
                    if (!hasMerchantCriterion && criterion.matches(query) && !criterion.isAlreadyIn(list)) {
                        list.add(criterion)
                    }
                }

                SearchCriterion.CriterionType.LOCATION -> {
                    val list = searchResults[SearchCriterion.CriterionType.LOCATION]!!
                    if (!hasLocationCriterion && criterion.matches(query) && !criterion.isAlreadyIn(list)) {
                        list.add(criterion)
                    }
                }

                SearchCriterion.CriterionType.TAG -> {
                    val list = searchResults[SearchCriterion.CriterionType.TAG]!!
                    if (criterion.matches(query) && !criterion.isAlreadyIn(list)) {
                        list.add(criterion)
                    }
                }

                else -> {}
            }
        }

        // Empty buckets are left out, so with two matching merchants and nothing else the result
        // has a single MERCHANT entry. Iterating the sorted map keeps the enum order.
        val entries = LinkedHashMap<SearchCriterion.CriterionType, MutableList<SearchCriterion>>()
        for (entry in searchResults.entries) {
            if (entry.value.isNotEmpty()) entries[entry.key] = entry.value
        }
        return entries
    }
}
