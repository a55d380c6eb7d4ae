/*
 * Fetches received repayments from the repository, keyed by the timestamp that agreements returns
 * for the "Credit Card agreement" on each call.
 */
package usecase.repayment.impl

import app.account.model.ReceivedRepayments
import app.auth3.ReceivedRepaymentsRepository
import app.domain.flows.CardsFetcher
import app.session.LongFetcher

class ReceivedRepaymentsFetcher(
    private val repository: ReceivedRepaymentsRepository,
    private val agreements: LongFetcher,
) : CardsFetcher {

    override suspend fun fetch(): ReceivedRepayments =
        repository.fetch(agreements.fetchTimestamp("Credit Card agreement"))
}
