package app.api.impl

import app.account.model.RepaymentTransactionsRequest

class LoadRepaymentTransactionsSuspend(
    private val owner: RepaymentsInfoAPIImpl,
    private val accountId: Long
) {

    /**
     * accountId travels inside a RepaymentTransactionsRequest; the Response is returned as
     * received.
     */
    suspend operator fun invoke(): Response<List<RepaymentTransactionResponse>> {
        return owner.service.getRepaymentTransactions(RepaymentTransactionsRequest(accountId))
    }
}
