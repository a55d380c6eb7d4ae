/*
 * Declares Retrofit suspend calls to the customer-agreement service. Each path starts with "/", so
 * it resolves from the host root whatever path the base URL carries. A call with a return type has
 * its reply body converted to that type. A call with no return type only waits for the response
 * and drops its body. For these suspend calls Retrofit throws HttpException on a non-2xx status,
 * so callers handle failures by catching rather than by testing a result.
 */
package app.network.service

import agreement.Agreement
import agreement.AgreementParam
import agreement.ParamAgreements
import app.account.model.CustomerAccount
import app.api.impl.CashbackApiImpl
import app.api.impl.CustomerAvatarBody
import app.api.impl.NotificationApiImpl
import app.api.impl.PasscodeHashingImpl
import app.api.impl.UpdateParamApiImpl
import app.cashback.CashbackInfo
import app.sytatro.OnboardAdditionalCardholderRequestBody
import balancetransfer.BalanceTransferOffersContent
import balancetransfer.SubmitBalanceTransfer
import cardholder.SytaTroDetails
import customer.AdditionalCardholder
import customer.CustomerAddress
import customer.CustomerAvatar
import customer.CustomerProfile
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * The customer's account and agreement service: the credit-card agreement and its settings,
 * address, offers, cashback, passcode hashing, documents and additional cardholders.
 */
interface AccountApi {
    @GET("/core-customer-agreement/v1/customers/{customerId}")
    suspend fun fetchProfile(@Path("customerId") customerId: Long): CustomerProfile

    @GET("/core-customer-agreement/v1/accounts/{accountId}")
    suspend fun getCustomerAccount(@Path("accountId") accountId: Long): CustomerAccount

    @GET("/core-customer-agreement/v1/accounts/{accountId}/agreements")
    suspend fun agreement(@Path("accountId") accountId: Long): List<Agreement>

    @GET("/core-customer-agreement/v1/agreements/{agreementId}")
    suspend fun fetchAgreement(@Path("agreementId") agreementId: Long): Agreement

    /**
     * Targets one agreement through the path. The overload below names its targets in the body
     * instead, and the two are told apart by their Kotlin parameter lists, since both are PUTs.
     */
    @PUT("/core-customer-agreement/v1/agreements/{agreementId}/params")
    suspend fun updateParam(@Path("agreementId") agreementId: Long, @Body param: AgreementParam): ParamAgreements

    @PUT("/core-customer-agreement/v1/agreements/params")
    suspend fun updateParam(@Body body: UpdateParamApiImpl.UpdateParamBody): ParamAgreements

    @POST("/core-customer-agreement/v1/customer/avatars")
    suspend fun createAvatar(@Body body: CustomerAvatarBody): CustomerAvatar

    @PUT("/core-customer-agreement/v1/customer/avatars")
    suspend fun updateAvatar(@Body avatar: CustomerAvatar): CustomerAvatar

    /**
     * Returns nothing: success is the call completing without an HttpException.
     */
    @DELETE("/core-customer-agreement/v1/customer/avatars/{avatarId}")
    suspend fun deleteAvatar(@Path("avatarId") avatarId: Long)

    @PUT("/core-customer-agreement/v1/customer/address")
    suspend fun updateAddress(@Body address: CustomerAddress): CustomerAddress

    /**
     * height goes in the query string, so a height of 3 sends ?height=3 on the offers path.
     */
    @GET("/core-customer-agreement/v1/balance-transfer/offers")
    suspend fun offers(@Query("height") height: Long): BalanceTransferOffersContent

    @POST("/core-customer-agreement/v1/balance-transfer")
    suspend fun submitBalanceTransfer(@Body body: SubmitBalanceTransfer)

    @GET("/core-customer-agreement/v1/cashback/summary")
    suspend fun getCashBackSummary(): CashbackInfo

    @POST("/core-customer-agreement/v1/cashback/transfer")
    suspend fun transferCashback(@Body body: CashbackApiImpl.TransferCashbackAmount)

    @POST("/core-customer-agreement/v1/cards/{cardId}/passcode")
    suspend fun hashPasscodeWithToken(@Path("cardId") cardId: Long, @Body body: PasscodeHashingImpl.HashPasscodeWithToken)

    @Streaming
    @GET("/core-customer-agreement/v1/documents/{uuid}")
    suspend fun fetchDocument(@Path("uuid") uuid: String): ResponseBody

    @POST("/core-customer-agreement/v1/cardholders")
    suspend fun addAdditionalCardholder(@Body requestBody: SytaTroDetails)

    /**
     * The customer id fills the path, and effective is sent as query text, URL-encoded by
     * Retrofit.
     */
    @GET("/core-customer-agreement/v1/cardholders/{customerId}")
    suspend fun getAdditionalCardholderDetails(
        @Path("customerId") customerId: Long,
        @Query("effective") effective: String
    ): AdditionalCardholder

    /**
     * A POST that reads: the request body carries the primary customer, and the reply is a JSON
     * array read into a list.
     */
    @POST("/core-customer-agreement/v1/cardholders/list")
    suspend fun getAdditionalCardholderList(@Body primaryCustomerId: OnboardAdditionalCardholderRequestBody): List<AdditionalCardholder>

    @GET("/core-customer-agreement/v1/notification-preferences")
    suspend fun notificationPreferences(): NotificationApiImpl.NotificationPreferences

    /**
     * customerId is a String here, unlike the Long ids of the other calls. The phone number
     * travels as a query value, which Retrofit URL-encodes.
     */
    @POST("/core-customer-agreement/v1/cardholders/{customerId}/phone/validate")
    suspend fun validateCardholderPhoneNumber(@Path("customerId") customerId: String, @Query("phoneNumber") phoneNumber: String)
}
