/*
 * Adapts a stream of possibly absent transactions into a stream of tag lists by wrapping each
 * collector in TagsCollector.
 */
package app.transaction.adapters

import account.timeline.AccountTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LiveTags(private val source: Flow<AccountTransaction?>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect(TagsCollector(collector))
    }
}
