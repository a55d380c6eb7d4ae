/*
 * Turns each list from the source flow into a count of its non-pending transactions, emitting one
 * count per list.
 */
package app.search6

import account.timeline.AccountTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchResultsSizeFlow(
    private val source: Flow<List<AccountTransaction>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect { originalList ->
            val size = originalList.filterNot(AccountTransaction::isPending).fold(0) { acc, _ ->
                val result = acc.inc()
                // Counting by hand makes a wrap past Int.MAX_VALUE throw instead of emitting a
                // negative size.
                if (result < 0) throw ArithmeticException("Count overflow has happened.")
                result
            }

            collector.emit(size)
        }
    }
}
