/*
 * Timeline calls for an account's transactions: the mobile timeline, pending and repayment
 * transactions, cashback history, user tags, receipts and a filtered report. Most tag and receipt
 * routes address a transaction by account id, transaction type and transaction id in the path.
 * Receipts are listed, uploaded as multipart and deleted per transaction. A single receipt file
 * and the report come back as raw ResponseBody streams that the caller must read and close.
 */
package app.network.service

import app.account.model.ReceivedRepayments
import app.account.model.RepaymentTransactionsRequest
import app.account.model.TransactionReceipt
import app.api.impl.AccountTimelineAPIImpl
import app.api.impl.TransactionReceipts
import app.api.impl.TransactionTagsApiImpl
import account.timeline.AccountTimeline
import account.timeline.AccountTransaction
import app.cashback.CashbackHistory
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface TimelineApi {
    @GET("/timeline/usertags/v1/customer/account/{accountId}/transactions/{trxType}/{trxId}/transactiontags")
    suspend fun getTransactionTags(
        @Path("accountId") accountId: Long,
        @Path("trxType") trxType: String,
        @Path("trxId") trxId: Long
    ): TransactionTagsApiImpl.TransactionTagsResponse

    @POST("/timeline/timeline-api/v1/getMobileTimeline")
    suspend fun getMobileTimeline(@Body body: AccountTimelineAPIImpl.FetchTimeline): AccountTimeline

    @GET("/timeline/receipts/v1/customer/account/{accountId}/transactions/{trxType}/{trxId}/receipts")
    suspend fun getTransactionReceipts(
        @Path("accountId") accountId: Long,
        @Path("trxType") transactionType: String,
        @Path("trxId") transactionId: Long
    ): TransactionReceipts

    @POST("/timeline/timeline-api/v1/getRepaymentTransactions")
    suspend fun getRepaymentTransactions(@Body accountId: RepaymentTransactionsRequest): ReceivedRepayments


    /**
     * Streaming leaves the body unbuffered, so the caller reads it from the open connection and
     * must close it. With no leading slash, the path resolves against the base URL's path.
     */
    @Streaming
    @GET("timeline/receipts/v1/customer/transactions/{trxType}/{trxId}/receipt/{id}")
    suspend fun getTransactionReceipt(
        @Path("trxId") transactionId: Long,
        @Path("trxType") transactionType: String,
        @Path("id") receiptId: Long
    ): ResponseBody


    @GET("/timeline/cashback/history")
    suspend fun getCashbackHistory(
        @Query("page") page: Int, // Current page
        @Query("size") size: Int, // Number of transactions per page
    ): CashbackHistory

    /**
     * Targets one receipt under the same account, type and transaction path used for listing and
     * uploading receipts.
     */
    @DELETE("/timeline/receipts/v1/customer/account/{accountId}/transactions/{trxType}/{trxId}/receipts/{receiptId}")
    suspend fun deleteTransactionReceipt(
        @Path("accountId") accountId: Long,
        @Path("trxType") transactionType: String,
        @Path("trxId") transactionId: Long,
        @Path("receiptId") receiptId: Long,
    )


    @GET("/timeline/timeline-api/v1/getPendingTransactions")
    suspend fun getPendingTransactions(): List<AccountTransaction>


    /**
     * Deletion is sent as a POST to a delete suffix, with the tags to remove carried in the body.
     */
    @POST("/timeline/usertags/v1/customer/account/{accountId}/transactions/{trxType}/{trxId}/usertags/delete")
    suspend fun deleteUserTag(
        @Path("accountId") accountId: Long,
        @Path("trxType") trxType: String,
        @Path("trxId") trxId: Long,
        @Body usertag: TransactionTagsApiImpl.DeleteTransactionTagsBody,
    )


    @POST("/timeline/usertags/v1/customer/account/{accountId}/transactions/{trxType}/{trxId}/usertags")
    suspend fun addUserTags(
        @Path("accountId") account: Long,
        @Path("trxType") trxType: String,
        @Path("trxId") trxId: Long,
        @Body tags: TransactionTagsApiImpl.TransactionTagsBody
    )


    /**
     * Null filters are left out of the query, each tag becomes its own repeated tag parameter, and
     * type is always sent. The report comes back as raw bytes.
     */
    @GET("/timeline/report/v1/customer/account/{accountId}/transactions/")
    suspend fun getTransactionReport(
        @Path("accountId") accountId: Long,
        @Query("location") location : String?,
        @Query("merchant") merchant : String?,
        @Query("tag") tags : List<String>?,
        @Query("fromDate") fromDate : String?,
        @Query("toDate") toDate : String?,
        @Query("type") type : String,
        ) : ResponseBody

    /**
     * The part carries its own name and headers, so Part needs no name. A null part is skipped,
     * and the multipart body is sent without it.
     */
    @Multipart
    @POST("/timeline/receipts/v1/customer/account/{accountId}/transactions/{trxType}/{trxId}/receipts")
    suspend fun uploadTransactionReceipt(
        @Path("accountId") accountId: Long,
        @Path("trxId") transactionId: Long,
        @Path("trxType") transactionType: String,
        @Part body: MultipartBody.Part?
    ): TransactionReceipt
}
