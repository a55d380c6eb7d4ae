/*
 * Turns the applied-search state into a flow of its criteria. Collecting it collects the source
 * state flow through a wrapping collector, which unwraps each holder and forwards only the
 * criteria list downstream.
 */
package smartsearch

import jaja.co.uk.domain.entity.RecentSearch
import jaja.co.uk.domain.entity.SearchCriterion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class AppliedCriteriaFlow(private val source: MutableStateFlow<ValueHolder<RecentSearch?>>) : Flow<List<SearchCriterion>> {

    override suspend fun collect(collector: FlowCollector<List<SearchCriterion>>) {
        source.collect(AppliedCriteriaCollector(collector))
    }

    class AppliedCriteriaCollector(private val collector: FlowCollector<List<SearchCriterion>>) :
        FlowCollector<ValueHolder<RecentSearch?>> {
        override suspend fun emit(valueHolder: ValueHolder<RecentSearch?>) {
            // A holder with no search maps to an empty list, so observers never receive null.
            val criteria: List<SearchCriterion> = valueHolder.value?.criteria ?: emptyList()
            collector.emit(criteria)
        }
    }
}
