/*
 * Turns each emitted transaction into its tag list before passing it downstream.
 */
package app.transaction.adapters

import account.timeline.AccountTransaction
import kotlinx.coroutines.flow.FlowCollector

class TagsCollector(private val downstream: FlowCollector<List<String>>) : FlowCollector<AccountTransaction?> {
    override suspend fun emit(value: AccountTransaction?) {
        val item = value
        // A null transaction yields an empty list, so downstream never gets null.
        val result = item?.tags ?: mutableListOf()
        downstream.emit(result)
    }
}
