/*
 * Calls update(false) on the cashback repository and emits the returned balance into the view
 * model's balance flow.
 */
package cashback

import kotlinx.coroutines.CoroutineScope

class LoadCashbackBalanceCoroutine(private val viewModel: CashbackStateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.mutableBalanceFlow.emit(viewModel.cashbackRepository.update(false))
    }
}
