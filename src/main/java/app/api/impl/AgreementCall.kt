/*
 * Fetches the agreement for one account from AccountApi when run is called.
 */
package app.api.impl

import app.network.service.AccountApi

internal class AgreementCall(private val api: AccountApi, private val accountId: Long) {
    suspend fun run() =
        api.agreement(accountId)
}
