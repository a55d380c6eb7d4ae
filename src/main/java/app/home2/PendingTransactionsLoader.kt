/*
 * Keeps the home events stream fed with timeline results, restarting the timeline fetch whenever
 * the pending transactions are refreshed.
 */
package app.home2

import app.extensions.asResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import result.Result

class PendingTransactionsLoader(private val viewModel: HomeViewModel2) {
    suspend fun load() {
        // Each refresh of the pending transactions switches to a fresh timeline flow
        viewModel.transactionRepository.refreshPendingTransactions()
            .transformLatest {
                emitAll(viewModel.accountRepository.fetchTimeline())
            }
            .asResult()
            .onStart { emit(Result.Loading) }
            .collectLatest(viewModel.events::emit)
    }
}
