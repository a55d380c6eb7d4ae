/*
 * Creates a direct debit on an account by packing the mandate id, amount option and bank details
 * into a DirectDebitBody.
 */
package app.api.impl

import app.account.model.DirectDebit
import app.api.impl.DirectDebitApiImpl.DirectDebitBody
import app.network.service.DirectDebitApi

internal class SetupDirectDebitCall(
    private val api: DirectDebitApi,
    private val accountId: Long,
    private val mandateId: Long,
    private val amount: DirectDebit.AmountOption,
    private val bankDetails: DirectDebit.BankDetails
) {

    /**
     * DirectDebitBody is the nested type from DirectDebitApiImpl, and the result of
     * createDirectDebit is returned as it is.
     */
    suspend fun run() =
        api.createDirectDebit(
            accountId,
            DirectDebitBody(mandateId, amount, bankDetails)
        )

}
