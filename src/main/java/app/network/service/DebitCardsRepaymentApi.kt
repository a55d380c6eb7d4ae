package app.network.service

import app.api.impl.AddCardUrl
import app.api.impl.MakeRepaymentBody
import app.api.impl.RepaymentCardsResponse
import app.api.impl.SubmitRepaymentUrl
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The debit-card repayment service: the debit cards saved for an account's repayments, the page
 * that adds one, and a repayment with a saved card.
 */
internal interface DebitCardsRepaymentApi {
    @GET("/debit-cards-repayment/v1/accounts/{accountId}/cards")
    suspend fun fetchCards(@Path("accountId") accountId: Long): RepaymentCardsResponse

    @POST("/debit-cards-repayment/v1/accounts/{accountId}/cards")
    suspend fun newCardUrl(@Path("accountId") accountId: Long): AddCardUrl

    @POST("/debit-cards-repayment/v1/accounts/{accountId}/cards/{cardId}/repayment")
    suspend fun submitRepaymentUrl(
        @Path("accountId") accountId: Long,
        @Path("cardId") cardId: Long,
        @Body body: MakeRepaymentBody
    ): SubmitRepaymentUrl

    @DELETE("/debit-cards-repayment/v1/accounts/{accountId}/cards/{cardId}")
    suspend fun deleteCard(@Path("accountId") accountId: Long, @Path("cardId") cardId: Long)
}

internal typealias RepaymentCardsApi = DebitCardsRepaymentApi
