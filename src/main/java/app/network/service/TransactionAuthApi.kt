/*
 * Handles confirmation of pending transactions: it fetches the confirmation details, then approves
 * or declines one by posting a TransactionRequestBody, and each answer is a
 * TransactionAuthResponse.
 */
package app.network.service

import app.api.impl.TransactionRequestBody
import transaction.TransactionAuthResponse
import jaja.co.uk.domain.entity.transactions.TransactionConfirmationDetails
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TransactionAuthApi {

    @POST("/securecustomerauthentication/v1/transaction/decline")
    suspend fun declineTransaction(@Body body: TransactionRequestBody): TransactionAuthResponse

    /**
     * A non-2xx reply surfaces as an HttpException thrown from the suspend call.
     */
    @GET("/securecustomerauthentication/v1/transaction/transactions")
    suspend fun getTransactionConfirmations(): List<TransactionConfirmationDetails>


    @POST("/securecustomerauthentication/v1/transaction/approve")
    suspend fun approveTransaction(@Body body: TransactionRequestBody): TransactionAuthResponse

}
