/*
 * Makes one timeline back-end call per fetch and runs it through the injected AsyncRunner.
 */
package app.api.impl

import app.account.model.ReceivedRepayments
import app.auth3.ReceivedRepaymentsRepository
import app.network.service.TimelineApi
import dispatch.AsyncRunner

/**
 * Implementation of [ReceivedRepaymentsRepository] on the timeline service.
 */
class RepaymentsInfoAPIImpl(
    val service: TimelineApi,
    private val executor: AsyncRunner,
) : ReceivedRepaymentsRepository {

    /**
     * A new LoadRepaymentTransactionsSuspend for this wrapper and account is built and invoked
     * inside execute; the value execute returns is the result.
     */
    override suspend fun fetch(accountId: Long): ReceivedRepayments =
        executor.execute { LoadRepaymentTransactionsSuspend(this, accountId)() }
}
