/*
 * Makes one back-end call per fetch and runs it through the injected AsyncRunner.
 */
package app.api.impl

import app.account.model.RepaymentInfo
import app.auth3.RepaymentInfoRepository
import app.network.service.OnboardingAuthApi
import dispatch.AsyncRunner

/**
 * Implementation of [RepaymentInfoRepository] on the core-services repayments endpoint.
 */
class RepaymentAPIImpl(
    val service: OnboardingAuthApi,
    private val executor: AsyncRunner,
) : RepaymentInfoRepository {

    /**
     * A new RepaymentInfoContinuation for this wrapper and account is built and invoked inside
     * execute; the value execute returns is the result.
     */
    override suspend fun fetch(accountId: Long): RepaymentInfo =
        executor.execute { RepaymentInfoContinuation(this, accountId)() }
}
