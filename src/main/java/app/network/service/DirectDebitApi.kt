package app.network.service

import app.account.model.DirectDebit
import app.api.impl.DirectDebitApiImpl
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The direct-debit service: the account's direct debit, its amount option and bank details.
 */
interface DirectDebitApi {
    @GET("/direct-debit-management/v1/accounts/{accountId}/direct-debit")
    suspend fun fetchDirectDebit(@Path("accountId") accountId: Long): DirectDebit

    @PUT("/direct-debit-management/v1/accounts/{accountId}/direct-debit/amount-option")
    suspend fun createDirectDebit(@Path("accountId") accountId: Long, @Body amountOption: DirectDebit.AmountOption): DirectDebit.AmountOption

    /** The same call as createDirectDebit(accountId, ..), under the name its set-up step uses. */
    @PUT("/direct-debit-management/v1/accounts/{accountId}/direct-debit/amount-option")
    suspend fun updateAmountOption(@Path("accountId") accountId: Long, @Body amountOption: DirectDebit.AmountOption): DirectDebit.AmountOption

    /** Sets up the direct debit (the same call as updateDirectDebit, under the name the set-up step uses). */
    @PUT("/direct-debit-management/v1/customers/{customerId}/direct-debit")
    suspend fun createDirectDebit(@Path("customerId") customerId: Long, @Body data: DirectDebitApiImpl.DirectDebitBody): DirectDebit

    @PUT("/direct-debit-management/v1/customers/{customerId}/direct-debit")
    suspend fun updateDirectDebit(@Path("customerId") customerId: Long, @Body data: DirectDebitApiImpl.DirectDebitBody): DirectDebit

    @PUT("/direct-debit-management/v1/accounts/{accountId}/direct-debit/bank-details")
    suspend fun updateBankDetails(@Path("accountId") accountId: Long, @Body bankDetails: DirectDebit.BankDetails): DirectDebit.BankDetails

    @DELETE("/direct-debit-management/v1/accounts/{accountId}/direct-debit")
    suspend fun cancelDirectDebit(@Path("accountId") accountId: Long): DirectDebitApiImpl.CancelDirectDebitResponse
}
