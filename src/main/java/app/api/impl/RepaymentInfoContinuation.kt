package app.api.impl

/**
 * Fetches the repayment plan for the captured loanId whenever invoke runs.
 */
class RepaymentInfoContinuation(
    private val repaymentApi: RepaymentAPIImpl,
    private val loanId: Long
) : SuspendCall<List<PaymentPlanEntity>>() {
    override suspend fun invoke() = repaymentApi.service.getRepayments(loanId)
}
