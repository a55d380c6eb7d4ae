package smartsearch

import jaja.co.uk.domain.entity.RecentSearch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

// Emits the search carried by each value of the source flow.
internal class AppliedSearchFlow(private val source: MutableStateFlow<ValueHolder<RecentSearch?>>) :
    Flow<RecentSearch?> {
    /**
     * The source is a StateFlow, so this collection never completes and fast updates may be
     * skipped.
     */
    override suspend fun collect(collector: FlowCollector<RecentSearch?>) {
        source.collect { collector.emit(it.value) }
    }
}
