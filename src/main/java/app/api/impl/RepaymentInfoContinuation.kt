/*
 * Fetches repayment information for one loan id through the repayment API's service as a suspend
 * call.
 */
package app.api.impl

import app.account.model.RepaymentInfo

class RepaymentInfoContinuation(
    private val repaymentApi: RepaymentAPIImpl,
    private val loanId: Long
) : SuspendCall<RepaymentInfo>() {
    override suspend fun invoke() = repaymentApi.service.getRepayments(loanId)
}
