/*
 * Refreshes the stored pending transactions, saving an empty list unless the gateway reports the
 * TES_TIMELINE flag as enabled and otherwise saving what the repository returns, then emits one
 * Unit once the save has finished.
 */
package domain.sync

import dorrerio.FeatureFlag
import extensions.orFalse
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshPendingTransactionsCollector(
    private val timelineUseCase: RefreshPendingTransactionsUseCase,
) {
    suspend fun collect(flowCollector: FlowCollector<Unit>) {
        val transactions = if (!timelineUseCase.gateway.isEnabled(FeatureFlag.TES_TIMELINE).orFalse()) {
            emptyList()
        } else {
            timelineUseCase.repository.getTransactions()
        }
        timelineUseCase.mapper.save(transactions)
        flowCollector.emit(Unit)
    }
}
