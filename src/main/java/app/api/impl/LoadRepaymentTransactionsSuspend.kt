package app.api.impl

import app.account.model.ReceivedRepayments
import app.account.model.RepaymentTransactionsRequest

class LoadRepaymentTransactionsSuspend(
    private val owner: RepaymentsInfoAPIImpl,
    private val accountId: Long
) {

    /**
     * accountId travels inside a RepaymentTransactionsRequest; the reply is returned as
     * received.
     */
    suspend operator fun invoke(): ReceivedRepayments {
        return owner.service.getRepaymentTransactions(RepaymentTransactionsRequest(accountId))
    }
}
