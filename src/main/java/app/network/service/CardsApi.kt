package app.network.service

import app.account.model.CardActivation
import app.api.impl.CardPinApiImpl
import app.api.impl.CardState
import app.api.impl.FendeNiaApiImpl
import jaja.co.uk.domain.entity.CreditCard
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The card life-cycle service: a card's status (active, frozen, ...), PIN setting and reporting.
 */
interface CardsApi {
    @GET("/card-lifecycle/v1/accounts/{accountId}/cards")
    suspend fun fetchCards(@Path("accountId") accountId: Long): List<CreditCard>

    @POST("/card-lifecycle/v1/cards/{cardId}/activate")
    suspend fun activateCard(@Path("cardId") cardId: Long, @Body request: CardActivation): CardState

    @GET("/card-lifecycle/v1/accounts/{accountId}/cards/{cardId}/status")
    suspend fun getCardStatus(@Path("accountId") accountId: Long, @Path("cardId") cardId: Long): CardState

    @PUT("/card-lifecycle/v1/accounts/{accountId}/cards/{cardId}/status")
    suspend fun changeCardStatus(
        @Path("accountId") accountId: Long,
        @Path("cardId") cardId: Long,
        @Body status: CardState
    ): CardState

    @GET("/card-lifecycle/v1/pin/public-key")
    suspend fun getPublicKey(): Response<String>

    @POST("/card-lifecycle/v1/cards/{cardId}/pin")
    suspend fun setCardPin(@Path("cardId") cardId: Long, @Body body: CardPinApiImpl.CardPinBody)

    @PUT("/card-lifecycle/v1/cards/{cardId}/pin")
    suspend fun setNewPin(@Path("cardId") cardId: Long, @Body body: CardPinApiImpl.NewPinBody)

    @POST("/card-lifecycle/v1/cards/{cardId}/report")
    suspend fun reportFendeNia(@Path("cardId") cardId: Long, @Body body: FendeNiaApiImpl.FendeNiaBody)
}
