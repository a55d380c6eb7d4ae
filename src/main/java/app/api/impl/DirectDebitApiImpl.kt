/*
 * Serves direct debit reads and changes by running each DirectDebitApi call inside the
 * AsyncRunner. Updates are wrapped in a DirectDebitBody, and the cancel reply is reduced to a
 * Boolean.
 */
package app.api.impl

import app.account.model.DirectDebit
import dispatch.AsyncRunner
import app.network.service.DirectDebitApi
import app.auth3.DelayProvider as DirectDebitRepository
import com.google.gson.annotations.SerializedName

/**
 * A [DirectDebitRepository] implementation that uses a [DirectDebitApi] to make network requests.
 */
class DirectDebitApiImpl(
    private val api: DirectDebitApi,
    private val dispatcher: AsyncRunner
) : DirectDebitRepository {

    override suspend fun fetchDirectDebit(accountId: Long): DirectDebit {
        return dispatcher.execute {
            api.fetchDirectDebit(accountId)
        }
    }

    override suspend fun createDirectDebit(
        accountId: Long,
        amountOption: DirectDebit.AmountOption
    ) = dispatcher.execute { api.createDirectDebit(accountId, amountOption) }

    override suspend fun updateBankDetails(
        accountId: Long,
        bankDetails: DirectDebit.BankDetails
    ) = dispatcher.execute { api.updateBankDetails(accountId, bankDetails) }

    override suspend fun updateDirectDebit(
        customerId: Long,
        accountId: Long,
        amountOption: DirectDebit.AmountOption,
        bankDetails: DirectDebit.BankDetails
    ) = dispatcher.execute {
        // The account, amount and bank details travel together in one JSON body, while the
        // customer id is passed separately.
        api.updateDirectDebit(
            customerId = customerId,
            data = DirectDebitBody(
                accountId = accountId,
                amountOption = amountOption,
                bankDetails = bankDetails
            )
        )
    }

    /**
     * Returns true only when the reply status is exactly "ACCEPTED". Any other status, including a
     * different case such as "accepted", gives false.
     */
    override suspend fun cancelDirectDebit(accountId: Long) =
        dispatcher.execute { api.cancelDirectDebit(accountId).isAccepted() }

    data class CancelDirectDebitResponse(
        @SerializedName("status")
        private val status: String
    ) {
        fun isAccepted() = status == "ACCEPTED"
    }

    /**
     * Request body for updateDirectDebit. The names in SerializedName set the JSON keys.
     */
    data class DirectDebitBody(
        @SerializedName("accountId")
        val accountId: Long,
        @SerializedName("amountOption")
        val amountOption: DirectDebit.AmountOption,
        @SerializedName("bankDetails")
        val bankDetails: DirectDebit.BankDetails
    )

}
