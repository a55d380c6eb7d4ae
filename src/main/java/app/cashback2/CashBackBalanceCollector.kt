/*
 * Fetches the balance once through fetchBalance(false) and emits that single value into the
 * supplied collector.
 */
package app.cashback2

import kotlinx.coroutines.flow.FlowCollector

internal class CashBackBalanceCollector(
    private val useCase: CashBackBalanceRepository
) {
    suspend fun collect(result: FlowCollector<Double?>) =
        useCase.fetchBalance(false).let { result.emit(it) }

}
