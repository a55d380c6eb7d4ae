/*
 * Collects the labels of every transaction as candidate criteria and removes duplicates. It then
 * drops those the given search already holds, and any merchant or location ones when the search
 * applies that type. With a null search, all distinct labels are returned.
 */
package search.recent

import account.timeline.AccountTransaction
import app.search3.RecentSearchFilter
import jaja.co.uk.domain.entity.RecentSearch
import jaja.co.uk.domain.entity.SearchCriterion

internal class TransactionFilter : RecentSearchFilter {
    override fun filterTransactions(
        fromTransactions: List<AccountTransaction>,
        search: RecentSearch?,
    ): ArrayList<SearchCriterion> {
        val allCriteria = mutableListOf<SearchCriterion>()
        for (element in fromTransactions) {
            allCriteria.addAll(element.labels)
        }

        // distinct compares by equality and keeps the first occurrence, so the output follows
        // transaction and label order.
        val resultCriteria = allCriteria.distinct()

        // Drop criteria the search already holds, and merchant or location ones when that type is applied.
        val result = ArrayList<SearchCriterion>()
        for (criterion in resultCriteria) {
            if (search != null) {
                if (criterion.isAlreadyIn(search.criteria)) continue
                if (search.criterionApplied(SearchCriterion.CriterionType.MERCHANT) && criterion.type == SearchCriterion.CriterionType.MERCHANT) continue
                if (search.criterionApplied(SearchCriterion.CriterionType.LOCATION) && criterion.type == SearchCriterion.CriterionType.LOCATION) continue
            }
            result.add(criterion)
        }

        return result
    }
}
