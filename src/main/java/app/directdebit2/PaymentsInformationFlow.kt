/*
 * Turns each direct debit value from the upstream flow into a PaymentInformation. Its pending
 * state is combined with fixed figures from the RepaymentInfo given at construction. Each collect
 * collects directDebitFlow again, and only the pending flag can differ between emissions.
 */
package app.directdebit2

import app.account.model.DirectDebit
import app.account.model.RepaymentInfo
import app.payments.model.NextPaymentDue
import app.payments.model.PaymentInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class PaymentsInformationFlow(
    private val directDebitFlow: Flow<DirectDebit?>,
    private val useCase: SessionHolder,
    private val repaymentInfo: RepaymentInfo
) : Flow<PaymentInformation> {
    override suspend fun collect(collector: FlowCollector<PaymentInformation>) {
        directDebitFlow.collect {
            // A null direct debit is treated as not pending.
            val isSollaDex = it?.isPending() ?: false
            // A next payment is only known when an amount remains and a due date is set
            val nextPaymentDue = if (repaymentInfo.minimumRepaymentRemaining > 0
                && repaymentInfo.minimumRepaymentDueDate != null
            ) {
                // For example, 50 remaining with a due date set gives NextPaymentDue(date, 50),
                // while 0 remaining or a null date gives null.
                NextPaymentDue(
                    repaymentInfo.minimumRepaymentDueDate!!,
                    repaymentInfo.minimumRepaymentRemaining
                )
            } else null
            val currentBalance = repaymentInfo.currentBalanceUI
            // One PaymentInformation is emitted per upstream value, even when it equals the
            // previous one, because no duplicates are filtered here.
            collector.emit(PaymentInformation(isSollaDex, nextPaymentDue, currentBalance))
        }
    }
}
