/*
 * Changes the direct debit amount option for an account and returns whatever updateAmountOption
 * gives back, without changing it.
 */
package app.api.impl

import app.account.model.DirectDebit
import app.network.service.DirectDebitApi

internal class UpdateAmountOptionCall(
    private val api: DirectDebitApi,
    private val accountId: Long,
    private val amountOption: DirectDebit.AmountOption
) {

    suspend fun run() =
        api.updateAmountOption(accountId, amountOption)

}
