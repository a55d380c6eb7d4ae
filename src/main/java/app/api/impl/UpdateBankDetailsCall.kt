/*
 * Replaces the direct debit bank details for an account and returns whatever updateBankDetails
 * gives back, without changing it.
 */
package app.api.impl

import app.account.model.DirectDebit
import app.network.service.DirectDebitApi

internal class UpdateBankDetailsCall(
    private val api: DirectDebitApi,
    private val accountId: Long,
    private val bankDetails: DirectDebit.BankDetails
) {

    suspend fun run() =
        api.updateBankDetails(accountId, bankDetails)

}
