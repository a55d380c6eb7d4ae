/*
 * Turns each state emission into the entry list of one grouping and forwards one list downstream
 * per emission.
 */
package app.cashback.history

import app.model2.CashbackEntry
import app.model2.TypeBucket
import result.Result
import kotlinx.coroutines.flow.FlowCollector

class FeedSectionFilter<in T>(
        private val collector: FlowCollector<List<CashbackEntry>>,
        private val section: TypeBucket.Grouping
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val feed = value as Result<Pair<Double, List<TypeBucket>>>
        var entries: List<CashbackEntry> = emptyList()
        if (feed is Result.Success<Pair<Double, List<TypeBucket>>>) {
            // Picks the first bucket whose type equals the grouping; a missing bucket or a state
            // that is not Success forwards an empty list.
            val bucket = feed.data.second.find { it.type == section }
            if (bucket != null) {
                entries = bucket.types
            }
        }
        collector.emit(entries)
    }

}
