/*
 * Loads the next repayment for an account from StatementApi when run is called.
 */
package app.api.impl

import app.network.service.StatementApi

class LoadNextRepaymentCall(
    private val api: StatementApi,
    private val accountId: Long
) {
    suspend fun run() =
        api.getNextRepayment(accountId)

}
