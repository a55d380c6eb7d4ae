/*
 * Wraps an upstream flow of optional accounts. On collection it re-emits each item as a summary of
 * its available-to-spend and current balance values, and passes null through unchanged.
 */
package app.domain.flows

import account.status.CustomerAccountSummary
import app.account.model.CustomerAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each account to its summary, or to null when there is no account.
 */
class RepaymentSummaryFlow(
    private val actionDispatcher: Flow<CustomerAccount?>
) : Flow<CustomerAccountSummary?> {

    override suspend fun collect(collector: FlowCollector<CustomerAccountSummary?>) =
        actionDispatcher.collect(SummaryMappingCollector(collector))

    class SummaryMappingCollector<T>(private val collector: FlowCollector<CustomerAccountSummary?>) :
        FlowCollector<T> {
        // Each value is cast to CustomerAccount?. collect above supplies values of that type, so
        // the cast holds there.
        override suspend fun emit(value: T) = collector.emit(
            (value as CustomerAccount?)?.let { account ->
                CustomerAccountSummary(
                    account.availableToSpendUI,
                    account.currentBalanceUI
                )
            }
        )
    }
}
