/*
 * Fetches repayment info from the repository for the timestamp that agreements returns for the
 * "Credit Card agreement", looked up anew on each fetch.
 */
package usecase.repayment.impl

import app.account.model.RepaymentInfo
import app.auth3.RepaymentInfoRepository
import app.domain.flows.SettingsFetcher
import app.session.LongFetcher

class RepaymentInteractor(
    private val repository: RepaymentInfoRepository,
    private val agreements: LongFetcher,
) : SettingsFetcher {
    override suspend fun fetch(): RepaymentInfo =
        repository.fetch(agreements.fetchTimestamp("Credit Card agreement"))
}
