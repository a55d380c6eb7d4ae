/*
 * Builds a flow that loads the direct debit once, saves it and then follows the stored session. It
 * pairs that flow with the given RepaymentInfo in PaymentsInformationFlow and forwards every
 * result to the caller's collector.
 */
package app.directdebit2

import app.account.model.RepaymentInfo
import app.payments.model.PaymentInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

internal class GetPaymentsInformationLatestCollector(
    private val useCase: SessionHolder
) {
    suspend operator fun invoke(
        collector: FlowCollector<PaymentInformation>,
        repaymentInfo: RepaymentInfo
    ) {
        val dependencies = useCase.dependencies
        // Fetch and store the direct debit once, then keep observing the stored value
        val directDebitFlow = flow {
            // If fetch or save throws, nothing is emitted and the exception ends the whole flow.
            val directDebit = dependencies.api.fetch(dependencies.authProvider.now())
            dependencies.storage.save(directDebit)
            emit(directDebit)
        }
            .transformLatest {
                emitAll(dependencies.storage.getSession())
            }
            .flowOn(Dispatchers.IO)
        val paymentsInformationFlow = PaymentsInformationFlow(
            directDebitFlow, useCase, repaymentInfo
        )
        // This call suspends until the storage stream completes, so invoke does not return while
        // storage keeps emitting.
        collector.emitAll(paymentsInformationFlow)
    }
}
